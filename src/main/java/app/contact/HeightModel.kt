/*
 * Immutable value that pairs an integer height with a Boolean above flag.
 */
package app.contact

data class HeightModel(
    val height: Int,
    val above: Boolean
)
