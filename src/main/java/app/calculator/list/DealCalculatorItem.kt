/*
 * Route for a single item screen, identified by its string id.
 */
package app.calculator.list

import kotlinx.serialization.Serializable

@Serializable
data class DealCalculatorItem(
    val id: String
)
