/*
 * Immutable record of company details, holding each field as a non-null string.
 */
package app.domain

data class LLC(
    val title: String,
    val inn: String,
    val kpp: String,
    val ogrn: String,
    val address: String,
    val director: String
)
