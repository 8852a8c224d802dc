package app.domain

import kotlinx.coroutines.flow.StateFlow
import ru.zennetix.domain.CatalogFilterType

interface CatalogRepository {

    /**
     * A StateFlow always holds a value, so a new collector gets the current filter at once.
     */
    val state: StateFlow<CatalogFilter>

    suspend fun loadCatalog(slugs: String? = null, modelSlugs: String? = null, generationSlugs: String? = null) : DataState<Response<Card>>
    suspend fun loadBrands(vararg slugs: String): DataState<Response<Brand>?>
    suspend fun loadModels(slug: String): DataState<Response<Model>?>
    fun setType(type: CatalogFilterType)
    fun setFilter(filter: CatalogFilter)
}
