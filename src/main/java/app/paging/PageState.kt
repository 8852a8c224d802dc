/*
 * An immutable snapshot of a paged list: its flags, shown items and next offset.
 */
package app.paging

data class PageState<T>(
    val loading: Boolean = false,
    val canLoadMore: Boolean = false,
    val showLoadMore: Boolean = false,
    val items: List<T> = emptyList(),
    val offset: Int = 0
)
