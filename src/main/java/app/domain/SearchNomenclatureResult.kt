/*
 * Pairs a found cover item with a flag for the current inventory.
 */
package app.domain

data class SearchNomenclatureResult(
    val nomenclature: CoverModel.CoverItem,
    val isInCurrentInventory: Boolean
)
