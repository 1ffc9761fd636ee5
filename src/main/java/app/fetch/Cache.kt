/*
 * Holds a fetched value with the clock reading it was stored at.
 */
package app.fetch

data class Cache(val timestamp: Long, val data: Any?)
