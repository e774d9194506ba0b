/*
 * Records or checks one value against a snapshot file. The file path is worked out on each call
 * from the current test info and the serializer's extension. The action then chooses between
 * writing the file and comparing against it.
 */
package se.lormedex.slapshot.core

import java.nio.file.Files
import java.nio.file.Path

public class DefaultSnapshotter<TestInfo, T>(
  private val fileResolver: SnapshotFileResolver<TestInfo>,
  private val rootDirectory: Path,
  private val testInfoSupplier: () -> TestInfo,
  private val serializer: Serializer<T>,
  private val tester: Tester<T>,
  private val action: SnapshotAction,
  private val failFunction: (String) -> Unit
) : Snapshotter<T> {
  override fun snapshot(value: T) {
    // The test info supplier runs on each call rather than at construction, so a snapshotter built
    // early still points at the test that is running.
    val file = fileResolver.resolve(rootDirectory, testInfoSupplier(), serializer.fileExtension)
    when (action) {
      SnapshotAction.OVERWRITE -> {
        // Missing parent directories are created first so that writing a new snapshot does not
        // fail.
        Files.createDirectories(file.parent)
        Files.write(file, serializer.serialize(value))
      }
      SnapshotAction.COMPARE -> when {
        // A missing file is reported before any read, so readAllBytes only ever runs on a path
        // that existed when checked.
        !Files.exists(file) ->
          failFunction("No snapshot $file; run with -Dslapshot.action=OVERWRITE to record it.")
        !tester.test(value, serializer.deserialize(Files.readAllBytes(file))) ->
          failFunction("Value does not match snapshot $file")
      }
    }
  }
}
