/*
 * Wraps one inventory string as the only field of this value.
 */
package app.inventory4

data class InventoryEnd(
    val inventory: String
)
