/*
 * Holds one URL string as the only field of this value.
 */
package app.inventory4

data class CSVModel(
    val url: String
)
