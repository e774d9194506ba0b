/*
 * Takes a value and records it or checks it against the stored snapshot.
 */
package se.lormedex.slapshot.core

public interface Snapshotter<T> {
  public fun snapshot(value: T)
}
