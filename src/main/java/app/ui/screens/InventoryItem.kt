/*
 * Serializable record of an item's id, its code and whether it was scanned.
 */
package app.ui.screens

import kotlinx.serialization.Serializable

@Serializable
data class InventoryItem(val id: String, val code: String, val scanned: Boolean)
