package app.catalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Каталог машин, экран со списком брендов
 */
@Serializable
@SerialName("ru.zennetix.ui.catalog.car.CarCatalogBrands")
data class CarCatalogBrands(
    val brands: String?,
    val models: String?,
    val limit : Int = 5
)
