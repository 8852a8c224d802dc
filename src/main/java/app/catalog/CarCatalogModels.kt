package app.catalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Экран списка моделей
 */
@Serializable
@SerialName("ru.zennetix.ui.catalog.car.CarCatalogModels")
data class CarCatalogModels(
    val brands: String,
    val models: String? = null
)
