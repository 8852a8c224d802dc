/*
 * Holds a category title and an optional icon for catalog lists.
 */
package catalog

data class CatalogCategoryModel(
    val title: String,
    val icon: String?
)
