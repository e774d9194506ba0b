/*
 * Chooses whether a snapshot call writes the file or compares against it.
 */
package se.lormedex.slapshot.core

public enum class SnapshotAction {
  COMPARE,
  OVERWRITE
}
