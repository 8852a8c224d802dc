package app.common

import ru.zennetix.R

/** The requests' filter «Выполненные» (status 3), in the transit list's popup. */
class CompletedFilter : OrderFilter(R.drawable.ic_filter, "Выполненные", 3) {
    companion object {
        @JvmField
        val completed = CompletedFilter()
    }
}
