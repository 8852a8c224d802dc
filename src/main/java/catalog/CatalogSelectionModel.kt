package catalog

/**
 * Brand is shown on the first line of the selection field and model on the second.
 */
data class CatalogSelectionModel(
    val brand: String,
    val model: String,
)
