/*
 * Immutable value pairing a text with an inventory string, compared by both fields.
 */
package app.inventory4

data class SearchNomenclature(
    val text: String,
    val inventory: String,
)
