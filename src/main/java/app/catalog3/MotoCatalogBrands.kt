/*
 * Serializable brand and model selection whose result limit is 5 unless given.
 */
package app.catalog3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.zennetix.ui.catalog.moto.MotoCatalogBrands")
data class MotoCatalogBrands(
  val brands: String?,
  val models: String?,
  val limit: Int = 5,
)
