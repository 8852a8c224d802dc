package app.paging

/**
 * How a paged list loads: FROM_SCRATCH clears the list first, MORE appends the next page,
 * REFRESH reloads the first page and swaps the items when it arrives.
 */
enum class LoadMode {
    FROM_SCRATCH,
    MORE,
    REFRESH,
}
