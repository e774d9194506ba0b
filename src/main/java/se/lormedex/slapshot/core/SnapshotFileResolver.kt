/*
 * Maps a root directory, test info and extension to one snapshot file path.
 */
package se.lormedex.slapshot.core

import java.nio.file.Path

public fun interface SnapshotFileResolver<TestInfo> {
  public fun resolve(rootDirectory: Path, testInfo: TestInfo, fileExtension: String): Path
}
