/*
 * Pairs an integer height with a Boolean above flag, with data-class equality and copy.
 */
package app.contact.form

data class HeightModel(
    val height: Int,
    val above: Boolean
)
