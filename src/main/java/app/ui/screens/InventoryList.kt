/*
 * Serializable data object with no fields, so only one instance exists.
 */
package app.ui.screens

import kotlinx.serialization.Serializable

@Serializable
data object InventoryList
