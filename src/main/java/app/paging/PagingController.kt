/*
 * Keeps the raw loaded items across pages and builds the PageState for each load step. Call
 * nextLoadingState before a request and onItemsLoaded with its result, using the same mode for
 * both. Subclasses decide whether more items exist and how raw items map to shown ones.
 */
package app.paging

import app.navhost.AuthViewModel

abstract class PagingController<T, V> : AuthViewModel() {

    private val pagedItems = mutableListOf<T>()

    /**
     * A read-only view of the same list, so it reflects later clears and appends.
     */
    val loadedItems: List<T> = pagedItems

    fun nextLoadingState(mode: LoadMode, oldState: PageState<V>): PageState<V> {
        if (mode == LoadMode.FROM_SCRATCH) {
            pagedItems.clear()
        }
        // For MORE, offset is the raw count: with 20 items loaded it is 20, and that value is
        // later passed to mergeItems.
        return PageState(
            loading = true,
            canLoadMore = false,
            showLoadMore = mode == LoadMode.MORE,
            items = if (mode == LoadMode.FROM_SCRATCH) emptyList() else oldState.items,
            offset = if (mode == LoadMode.MORE) pagedItems.size else 0
        )
    }

    fun onItemsLoaded(mode: LoadMode, newItems: List<T>, oldState: PageState<V>, action: (PageState<V>) -> Unit) {
        // REFRESH clears the list only here, so old items stay shown until the new page arrives,
        // unlike FROM_SCRATCH.
        if (mode == LoadMode.REFRESH) {
            pagedItems.clear()
        }
        pagedItems += newItems
        // loading and showLoadMore fall back to their false defaults.
        action(
            PageState(
                canLoadMore = hasMore(newItems), items = if (mode == LoadMode.MORE) {
                    oldState.items + mergeItems(oldState.offset, newItems)
                } else {
                    mergeItems(oldState.offset, newItems)
                }
            )
        )
    }

    protected abstract fun hasMore(items: List<T>): Boolean

    protected abstract fun mergeItems(offset: Int, items: List<T>): List<V>

    fun setItem(index: Int, item: T) {
        pagedItems[index] = item
    }

    companion object {

        @JvmStatic
        fun applyModeState(mode: LoadMode, oldState: PageState<*>, stateUpdater: (PageState<*>) -> Unit) {
            stateUpdater(
                oldState.copy(
                    loading = false,
                    canLoadMore = false,
                    showLoadMore = mode == LoadMode.MORE
                )
            )
        }

        @JvmStatic
        fun resultForMode(
            mode: LoadMode,
            dialog: () -> Any?
        ): Any? {
            return when (mode) {
                // MORE never calls the dialog and yields null.
                LoadMode.MORE -> null
                else -> dialog()
            }
        }
    }
}
