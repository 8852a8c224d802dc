/*
 * Immutable value holding an organization's title, address, director, inn, kpp and ogrn.
 */
package app.llc

data class LLCModel(
    val title: String,
    val inn: String,
    val kpp: String,
    val ogrn: String,
    val address: String,
    val director: String
)
