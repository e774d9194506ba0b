/*
 * Converts values to and from snapshot bytes and names the snapshot file's extension.
 */
package se.lormedex.slapshot.core

public interface Serializer<T> {
  public val fileExtension: String

  public fun serialize(value: T): ByteArray

  public fun deserialize(bytes: ByteArray): T
}
