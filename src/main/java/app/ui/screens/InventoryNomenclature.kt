/*
 * Serializable value holding one code string for kotlinx.serialization encoding.
 */
package app.ui.screens

import kotlinx.serialization.Serializable

@Serializable data class InventoryNomenclature(val code:String)
