/*
 * Holds an image source plus optional width, height and clearance captions for
 * SpecificationContent.
 */
package catalog

data class CatalogSpecificationImageModel(
    val image: String,
    val width: String?,
    val height: String?,
    val clearance: String?
)
