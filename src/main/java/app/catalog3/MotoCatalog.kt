/*
 * Serializable catalog filter state: a filter type that defaults to NEW, and optional brand, model
 * and category values.
 */
package app.catalog3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.zennetix.domain.CatalogFilterType

@Serializable
@SerialName("ru.zennetix.ui.catalog.moto.MotoCatalog")
data class MotoCatalog(
    val type: CatalogFilterType = CatalogFilterType.NEW,
    val brands: String? = null,
    val models: String? = null,
    val category: String? = null,
)
