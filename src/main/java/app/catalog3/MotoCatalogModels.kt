/*
 * Serializable pair of a motorcycle brand string and an optional model string.
 */
package app.catalog3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.zennetix.ui.catalog.moto.MotoCatalogModels")
data class MotoCatalogModels(
    val brands: String
    ,val models: String? = null
)
