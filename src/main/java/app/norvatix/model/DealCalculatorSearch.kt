/*
 * Holds a search text in one private property named text.
 */
package app.norvatix.model

data class DealCalculatorSearch(private val text: String)
