/*
 * Declares the catalog data source: a StateFlow of the current CatalogFilter, suspend loaders for
 * parameters, brands and models, and setters that replace the filter or its type.
 */
package app.domain

import app.model.CatalogFilterParameters
import kotlinx.coroutines.flow.StateFlow
import ru.zennetix.domain.CatalogFilterType

interface CatalogRepository {

    val state: StateFlow<CatalogFilter>

    suspend fun loadCatalog(slugs: String? = null, modelSlugs: String? = null, generationSlugs: String? = null) : CatalogFilterParameters
    suspend fun loadBrands(vararg slugs: String): List<CatalogFilterParameters.Brand>
    suspend fun loadModels(slug: String?)
    fun setType(type: CatalogFilterType)
    fun setFilter(filter: CatalogFilter)
}
