package app.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the list is scrolled down to its last item, unless a page is loading
 * or the last one has come.
 */
abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    /** Asks for the next page; by default through [loadMore], the name the insurance history overrides. */
    open fun loadMoreItems() = loadMore()

    open fun loadMore() {}

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy <= 0 || isLoading() || isLastPage()) return
        val lastVisible = layoutManager.findFirstVisibleItemPosition() + layoutManager.childCount
        if (lastVisible >= layoutManager.itemCount) loadMoreItems()
    }
}
