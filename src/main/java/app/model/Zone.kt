/*
 * Data class whose equality and hash cover both the private id and title.
 */
package app.model

data class Zone(
    private val id: String,
    val title: String
)
