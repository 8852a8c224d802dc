/*
 * Pairs a comment text with a numeric id and an inventory string.
 */
package app.inventory4

data class Comment(
    val id: Long,
    val inventory: String,
    val comment: String
)
