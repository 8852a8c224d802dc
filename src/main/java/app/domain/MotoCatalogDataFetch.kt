/*
 * Loads the moto catalog data by running the banner request and the item request concurrently in
 * the caller's scope, then combines both results.
 */
package app.domain

import app.model.CatalogFilterParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.getMotoData(
    fetchOptional: Boolean,
    data: DataSourceHolder,
    regionId: Int,
    sortValue: CatalogFilterParameters.SortValue?,
    filter: CatalogFilter
): MotoCatalogData {
    val banners = async {
        // When fetchOptional is false, no banner request is made and an empty list is used.
        if (fetchOptional) data.repository.getData()
        else listOf()
    }

    val items = async {
        data.repository.updateSettings(
            regionId,
            5,
            sortValue,
            filter
        )
    }

    // If either request throws, await rethrows that exception here.
    return MotoCatalogData(banners.await(), items.await())
}
