package app.ui3

/** How the page indicators move their active dot (drawSlidingIndicator, SegmentedBarCanvas): the one mode they name. */
enum class IndicatorMode { ALPHA }
