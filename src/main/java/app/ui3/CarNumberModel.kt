/*
 * Immutable holder for one car plate's prefix, number, postfix and region.
 */
package app.ui3

data class CarNumberModel(
    val prefix: String,
    val number: String,
    val postfix: String,
    val region: String
)
