package app.catalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Экран фильтров моделей
 */
@Serializable
@SerialName("ru.zennetix.ui.catalog.car.CarCatalogSettings")
data object CarCatalogSettings
