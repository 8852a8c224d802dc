package app.ui3

/**
 * The selection can be null as a whole or in either index.
 */
data class AvailableTimeModel(
    val time: List<List<String>>,
    val selected: Pair<Int?, Int?>?
) {
    /** The rows of times, as the slot grid reads them. */
    val slots get() = time
}
