/*
 * Serializable navigation route for one catalog item. Its serial name is fixed, and fromFavorite
 * defaults to false.
 */
package app.catalog3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.zennetix.ui.catalog.moto.MotoCatalogItem")
data class MotoCatalogItem(
    val id: String,
    val fromFavorite: Boolean = false
)
