/*
 * Tests the JUnit 4 context end to end using a string serializer, an equality tester and a
 * resolver that points at a temporary folder, so no snapshot lands in the project tree. The cases
 * cover writing and then comparing, comparing with no file present, and using a context that is
 * not registered as a rule.
 */
package se.lormedex.slapshot.junit4

import java.nio.file.Files

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

import se.lormedex.slapshot.core.Serializer
import se.lormedex.slapshot.core.SnapshotAction

public class JUnit4SnapshotContextTest {
  @get:Rule public val snapshots: JUnit4SnapshotContext = JUnit4SnapshotContext()
  @get:Rule public val folder: TemporaryFolder = TemporaryFolder()

  /**
   * The resolver lambda ignores the root directory it is given and uses the temporary folder's
   * root instead.
   */
  private fun snapshotter(context: JUnit4SnapshotContext = snapshots, action: SnapshotAction? = null) =
    context.createSnapshotter(object : Serializer<String> {
      override val fileExtension = "txt"
      override fun serialize(value: String) = value.toByteArray()
      override fun deserialize(bytes: ByteArray) = String(bytes)
    }, { value, snapshot -> value == snapshot }, { _, testInfo, extension ->
      JUnit4SnapshotFileResolver.resolve(folder.root.toPath(), testInfo, extension)
    }, action)

  // Created before the test starts, as users may.
  private val compare = snapshotter()

  @Test
  public fun recordsThenCompares() {
    snapshotter(action = SnapshotAction.OVERWRITE).snapshot("hello")
    val file = folder.root.toPath()
      .resolve("se/lormedex/slapshot/junit4/JUnit4SnapshotContextTest/recordsThenCompares.txt")
    assertArrayEquals("hello".toByteArray(), Files.readAllBytes(file))
    compare.snapshot("hello")
    // A different string fails the equality tester, and the test expects that failure to surface
    // as an AssertionError.
    assertThrows(AssertionError::class.java) { compare.snapshot("changed") }
  }

  @Test
  public fun comparingWithoutSnapshotFails() {
    // No earlier write exists in this test, so comparing must hit the missing-file branch.
    assertThrows(AssertionError::class.java) { compare.snapshot("hello") }
  }

  @Test
  public fun failsWhileNoTestIsRunning() {
    // This context is never registered as a rule, and the test expects snapshotting through it to
    // throw IllegalArgumentException.
    assertThrows(IllegalArgumentException::class.java) { snapshotter(JUnit4SnapshotContext()).snapshot("hello") }
  }
}
