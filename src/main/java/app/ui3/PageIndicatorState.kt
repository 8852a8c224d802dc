/*
 * Holds the current page, the previous page and the page count, from which drawSlidingIndicator
 * slides its active dot.
 */
package app.ui3

data class PageIndicatorState(
    val current: Int,
    val old: Int,
    val total: Int,
)
