/*
 * Holds what one catalog item shows as read-only values. Nullable fields mark optional parts;
 * views and shares default to null when not given.
 */
package catalog

data class CatalogItemModel(
    val title: String,
    val subtitle: String?,
    val tags: List<CatalogTagModel>,
    val views: Int? = null,
    val favorite: Boolean,
    val shares: Int? = null,
    val images: List<String>,
    val price: String,
    val credit: String?,
    val benefit: String?,
    val status: CatalogStatusModel?,
    val params: List<CatalogParamsModel>,
    val banners: List<CatalogBannerModel>,
    val details: List<CatalogItemDetailsModel>
)
