@file:JvmName("JUnit4SnapshotFileResolverKt")

package se.lormedex.slapshot.junit4

import java.nio.file.Path

import org.junit.runner.Description

// Maps the test class's package and name to a nested directory under root
internal fun getDirectory(root: Path, testInfo: Description): Path {
  // E.g. "com.example.FooTest" becomes root/com/example/FooTest, with the class name as the last
  // directory.
  val packageNamePath = testInfo.testClass.name.replace('.', '/')
  return root.resolve(packageNamePath)
}
