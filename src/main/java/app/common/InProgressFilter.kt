package app.common

import ru.zennetix.R

/** The requests' filter «Выполняются» (status 1), in the transit list's popup. */
class InProgressFilter : OrderFilter(R.drawable.ic_filter, "Выполняются", 1) {
    companion object {
        @JvmField
        val inProgress = InProgressFilter()
    }
}
