package app.common

import ru.zennetix.R

/** The requests' filter «Просроченные» (status 2), in the transit list's popup. */
class OverdueFilter : OrderFilter(R.drawable.ic_filter, "Просроченные", 2) {
    companion object {
        @JvmField
        val overdue = OverdueFilter()
    }
}
