package app.domain

import app.model.CatalogBanner
import app.model.NewCar

/** One load of the car catalog: the banners (empty when they were not asked for) and a page of cars. */
data class CarListResponse(
    val items: List<CatalogBanner>,
    val cars: List<NewCar>,
)
