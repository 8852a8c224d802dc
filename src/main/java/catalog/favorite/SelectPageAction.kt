/*
 * Binds an item index and a callback into a no-argument action. Indices 0 to 5 pass through
 * unchanged. Any other index drops by one when typesEnabled is set, so 7 becomes 6, and otherwise
 * stays as it is.
 */
package catalog.favorite

class SelectPageAction(
    private val onSelect: (Int) -> Unit,
    private val index: Int,
    private val state: CatalogFavoriteUIState,
) : () -> Unit {
    override fun invoke() {
        val adjustedIndex = if (index < 0 || index >= 6) {
            // При включенных типах смещаем индекс на -1
            if (state.typesEnabled) index - 1 else index
        } else {
            index
        }
        onSelect(adjustedIndex)
    }
}
