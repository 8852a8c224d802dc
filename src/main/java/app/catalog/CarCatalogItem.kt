/*
 * Serializable pair of a car id and a fromFavorite flag, false by default.
 */
package app.catalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.zennetix.ui.catalog.car.CarCatalogItem")
data class CarCatalogItem(val id: String, val fromFavorite: Boolean = false)
