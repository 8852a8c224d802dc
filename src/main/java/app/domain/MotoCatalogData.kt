/*
 * Catalog content: a list of banners plus the new car items.
 */
package app.domain

import app.model.CatalogBanner
import app.model.NewCar

data class MotoCatalogData(
    val banners: List<CatalogBanner>,
    val items: List<NewCar>,
)
