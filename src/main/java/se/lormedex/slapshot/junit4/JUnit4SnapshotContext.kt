/*
 * Records the JUnit Description of the running test and builds snapshotters that read it on
 * demand. starting stores the description and finished clears it, so any snapshot taken through a
 * created snapshotter must run between those two callbacks.
 */
package se.lormedex.slapshot.junit4

import org.junit.Assert
import org.junit.rules.TestWatcher
import org.junit.runner.Description

import se.lormedex.slapshot.core.DefaultSnapshotter
import se.lormedex.slapshot.core.Serializer
import se.lormedex.slapshot.core.SnapshotAction
import se.lormedex.slapshot.core.SnapshotContext
import se.lormedex.slapshot.core.SnapshotFileResolver
import se.lormedex.slapshot.core.Snapshotter
import se.lormedex.slapshot.core.Tester
import se.lormedex.slapshot.core.action
import se.lormedex.slapshot.core.rootDirectory

/**
 * A SnapshotContext implemented as a JUnit 4 TestWatcher Rule which gets the @Test method that it's running in.
 */
public class JUnit4SnapshotContext : TestWatcher(), SnapshotContext<Description> {
  /**
   * Null outside a running test.
   */
  private var testMethod: Description? = null

  override fun starting(description: Description) {
    testMethod = description
  }

  override fun finished(description: Description) {
    testMethod = null
  }

  override fun <T : Any> createSnapshotter(
    serializer: Serializer<T>,
    tester: Tester<T>,
    overrideSnapshotFileResolver: SnapshotFileResolver<Description>?,
    overrideAction: SnapshotAction?
  ): Snapshotter<T> {
    // Explicit overrides win over the JUnit 4 defaults here and for the action below.
    val resolver = overrideSnapshotFileResolver ?: JUnit4SnapshotFileResolver
    // Reads testMethod each time it is invoked rather than capturing it now, and throws
    // IllegalArgumentException if no test is running.
    val getTestInfo = {
      requireNotNull(testMethod) { "Description not set. Test may not have been started yet." }
    }
    return DefaultSnapshotter(
      fileResolver = resolver,
      rootDirectory = rootDirectory,
      testInfoSupplier = getTestInfo,
      serializer = serializer,
      tester = tester,
      action = overrideAction ?: action,
      failFunction = Assert::fail
    )
  }
}
