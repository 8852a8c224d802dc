/*
 * Holds a cache's current size next to its maximum size.
 */
package app.domain

data class Cache(val size: Long, val maxSize: Long)
