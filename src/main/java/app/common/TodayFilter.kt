package app.common

import ru.zennetix.R

/** The acts' filter «Сегодня» (status 1), in the transit list's popup. */
class TodayFilter : OrderFilter(R.drawable.ic_filter, "Сегодня", 1) {
    companion object {
        @JvmField
        val today = TodayFilter()
    }
}
