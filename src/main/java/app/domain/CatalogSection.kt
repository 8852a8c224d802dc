package app.domain

/** The two shops of the catalog: cars and motorcycles (the favourites' tabs, in this order). */
enum class CatalogSection {
    AUTO, MOTO
}
