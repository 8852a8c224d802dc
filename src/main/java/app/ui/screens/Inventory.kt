/*
 * Serializable holder of a single inventory id string.
 */
package app.ui.screens

import kotlinx.serialization.Serializable

@Serializable
data class Inventory(val id: String)
