/*
 * Serializable favorite record holding one integer type, zero by default.
 */
package catalog.favorite

import kotlinx.serialization.Serializable

@Serializable
data class CatalogFavorite(val type: Int = 0)
