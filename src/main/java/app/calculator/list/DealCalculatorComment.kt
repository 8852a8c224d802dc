/*
 * Route for the comment dialog, carrying the item id and a submit flag.
 */
package app.calculator.list

import kotlinx.serialization.Serializable

@Serializable
data class DealCalculatorComment(
    val id: String,
    val submit: Boolean
)
