/*
 * Holds one title and value pair for a row of item data.
 */
package app.inventory.item

data class ItemRowModel(
    val title: String,
    val value: String
)
