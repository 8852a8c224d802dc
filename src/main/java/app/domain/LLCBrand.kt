/*
 * Immutable brand record with id, name and logo, all required non-null strings.
 */
package app.domain

data class LLCBrand(
    val id: String,
    val name: String,
    val logo: String,
)
