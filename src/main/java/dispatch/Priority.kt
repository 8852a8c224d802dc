/*
 * Holds the integer level that each ScheduledTask carries; @JvmField exposes it as a plain field.
 */
package dispatch

class Priority(@JvmField val level: Int)
