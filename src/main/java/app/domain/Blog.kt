/*
 * Holds one blog post; the optional Action pairs a link with its title.
 */
package app.domain

data class Blog(
    val id: Long,
    val title: String?,
    val image: String,
    val text: String?,
    val phone: String?,
    val action: Action?,
    val brands: List<String>
) {
    data class Action(val link: String, val title: String)
}
