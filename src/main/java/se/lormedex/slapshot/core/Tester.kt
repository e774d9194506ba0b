/*
 * Decides whether a value matches its deserialized snapshot; true means a match.
 */
package se.lormedex.slapshot.core

public fun interface Tester<T> {
  public fun test(value: T, snapshot: T): Boolean
}
