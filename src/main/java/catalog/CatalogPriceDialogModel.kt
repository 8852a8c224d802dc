/*
 * Holds preformatted price strings for the dialog. A null old price or benefit hides its row.
 */
package catalog

data class CatalogPriceDialogModel(
    val itemPosition: Int,
    val totalPrice: String,
    val oldPrice: String?,
    val credit: String? = null,
    val creditBenefit: String?,
    val tradeInBenefit: String?,
    val maxBenefit: String?,
)
