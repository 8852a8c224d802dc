/*
 * Holds one news item; every field except id is nullable, and DeepLink pairs a link with its text.
 */
package app.model

import java.util.Date

data class News(
    val id: Long,
    val title: String?,
    val image: String?,
    val text: String?,
    val phone: String?,
    val deeplink: DeepLink?,
    val date: Date?,
    val brands: List<String>?,
) {

    data class DeepLink(
        val link: String,
        val text: String
    )
}
