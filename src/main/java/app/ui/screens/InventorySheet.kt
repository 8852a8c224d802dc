/*
 * Serializable value holding one id string for kotlinx.serialization encoding.
 */
package app.ui.screens

import kotlinx.serialization.Serializable

@Serializable data class InventorySheet(val id: String)
