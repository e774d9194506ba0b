/*
 * Places each snapshot file in a directory derived from the test's class, named after the test
 * method and the given extension.
 */
package se.lormedex.slapshot.junit4

import java.nio.file.Path

import org.junit.runner.Description

import se.lormedex.slapshot.core.SnapshotFileResolver

public object JUnit4SnapshotFileResolver : SnapshotFileResolver<Description> {
  override fun resolve(rootDirectory: Path, testInfo: Description, fileExtension: String): Path {
    val directory = getDirectory(rootDirectory, testInfo)
    val fileName = "${testInfo.methodName}.$fileExtension"
    // For example, root /snap, class a.b.FooTest, method bar and extension txt give
    // /snap/a/b/FooTest/bar.txt.
    return directory.resolve(fileName)
  }
}

// Maps the test class's package and name to a nested directory under root
internal fun getDirectory(root: Path, testInfo: Description): Path {
  val classNamePath = testInfo.testClass.name.replace('.', '/')
  return root.resolve(classNamePath)
}
