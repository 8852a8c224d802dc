/*
 * Applies the same index rule as SelectPageAction through two onSelect branches. Indices 0 to 5
 * are unchanged, and other indices are reduced by one when typesEnabled is set, so -1 becomes -2.
 */
package catalog.favorite

class SelectPageAltAction(
    private val onSelect: (Int) -> Unit,
    private val index: Int,
    private val state: CatalogFavoriteUIState,
) : () -> Unit {
    override fun invoke() {
        if (index < 0 || index >= 6) {
            onSelect(if (state.typesEnabled) index - 1 else index)
        } else {
            onSelect(index)
        }
    }
}
