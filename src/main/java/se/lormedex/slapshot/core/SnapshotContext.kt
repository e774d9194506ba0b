/*
 * Builds snapshotters for one kind of test info; a non-null override replaces the resolver or
 * action.
 */
package se.lormedex.slapshot.core

public interface SnapshotContext<TestInfo> {
  public fun <T : Any> createSnapshotter(
    serializer: Serializer<T>,
    tester: Tester<T>,
    overrideSnapshotFileResolver: SnapshotFileResolver<TestInfo>? = null,
    overrideAction: SnapshotAction? = null
  ): Snapshotter<T>
}
