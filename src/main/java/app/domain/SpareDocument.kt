/*
 * Pairs a URL string with the DocumentInfo it belongs to.
 */
package app.domain

data class SpareDocument(
    val url: String,
    val info: DocumentInfo,
)
