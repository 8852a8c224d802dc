/*
 * Holds a banner's optional title and its image string.
 */
package catalog

data class CatalogBannerModel(
    val title: String?,
    val image: String
)
