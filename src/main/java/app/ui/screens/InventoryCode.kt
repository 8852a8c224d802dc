/*
 * Serializable id with an optional code that is null when not supplied.
 */
package app.ui.screens

import kotlinx.serialization.Serializable

@Serializable
data class InventoryCode(val id: String, val code: String? = null)
