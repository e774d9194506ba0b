/*
 * Reads the root directory and the action from system properties, falling back to fixed values.
 */
package se.lormedex.slapshot.core

import java.nio.file.Path

public val rootDirectory: Path =
  Path.of(System.getProperty("slapshot.rootDirectory", "src/test/snapshots"))

/**
 * valueOf matches names case-sensitively and throws IllegalArgumentException for any other text.
 */
public val action: SnapshotAction =
  SnapshotAction.valueOf(System.getProperty("slapshot.action", "COMPARE"))
