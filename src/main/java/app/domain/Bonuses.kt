/*
 * Pairs the active and passive bonus counts as plain integers.
 */
package app.domain

data class Bonuses(val active: Int, val passive: Int)
