/*
 * A bound function reference that toggles selection in a CatalogModelListViewModel's state. An
 * item index of -1 flips a whole brand; any other index flips one item. Each attempt copies the
 * brands list and the changed brand, recomputes the brand's isSelected flag and the global
 * hasSelection flag, and commits with compareAndSet. If another writer got in first, it retries
 * from the fresh state. A brandIndex outside the list throws.
 */
package app.catalog.list

class ToggleItemLambda(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : A9.l_2(arity, flags, owner, receiver, name, signature), (Int, Int) -> Unit {

    override fun invoke(brandIndex: Int, itemIndex: Int) {
        val stateFlow = (b as CatalogModelListViewModel).state
        var current: CatalogModelListUiState
        var updated: CatalogModelListUiState
        do {
            current = stateFlow.value
            // found is reset on each retry so a result from a failed attempt cannot leak into the
            // next one.
            var found: CatalogModelListUiState.Brand? = null
            if (itemIndex == -1) {
                // An item index of -1 toggles the whole brand
                val list = current.items.toMutableList()
                val brand = list[brandIndex]
                val wasSelected = brand.isSelected
                val selectAll = !wasSelected
                // Example: an unselected brand with 3 items becomes selected with selection {0, 1,
                // 2}. A selected brand becomes unselected with an empty set.
                val selection: Set<Int> = if (selectAll) {
                    (0 until brand.items.size).toSet()
                } else {
                    emptySet()
                }
                list[brandIndex] = brand.copy(isSelected = selectAll, selection = selection)
                val hasSelection: Boolean
                // Selecting can only add, so hasSelection is true. Deselecting needs a scan of
                // every brand for any remaining selection.
                if (wasSelected) {
                    for (candidate in list) {
                        if (candidate.isSelected || candidate.selection.isNotEmpty()) {
                            found = candidate
                            break
                        }
                    }
                    hasSelection = found != null
                } else {
                    hasSelection = true
                }
                updated = current.copy(items = list, hasSelection = hasSelection)
            } else {
                val list = current.items.toMutableList()
                val brand = list[brandIndex]
                val selection = brand.selection.toMutableSet()
                val added: Boolean
                if (selection.contains(itemIndex)) {
                    selection.remove(itemIndex)
                    added = false
                } else {
                    selection.add(itemIndex)
                    added = true
                }
                // The brand counts as selected only when every item is chosen. Example: 3 items
                // with {0, 1} plus item 2 gives size 3, so isSelected becomes true.
                list[brandIndex] = brand.copy(isSelected = selection.size == brand.items.size, selection = selection)
                val hasSelection: Boolean
                // Removing an item may have cleared the last selection anywhere, so all brands are
                // scanned. Adding an item means something is selected.
                if (!added) {
                    for (candidate in list) {
                        if (candidate.isSelected || candidate.selection.isNotEmpty()) {
                            found = candidate
                            break
                        }
                    }
                    hasSelection = found != null
                } else {
                    hasSelection = true
                }
                updated = current.copy(items = list, hasSelection = hasSelection)
            }
        } while (!stateFlow.compareAndSet(current, updated))
    }
}
