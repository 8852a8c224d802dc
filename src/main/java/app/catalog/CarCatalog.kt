package app.catalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.zennetix.domain.CatalogFilterType

/**
 * Каталог машин, экран с фильтрами
 */
@Serializable
@SerialName("ru.zennetix.ui.catalog.car.CarCatalog")
data class CarCatalog(
    val type: CatalogFilterType = CatalogFilterType.NEW,
    val brands: String? = null,
    val models: String? = null
)
