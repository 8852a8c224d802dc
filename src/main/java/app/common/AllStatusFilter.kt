package app.common

import ru.zennetix.R

/** The requests' filter «Все статусы» (status 0), the transit list's default on its requests. */
class AllStatusFilter : OrderFilter(R.drawable.ic_filter, "Все статусы") {
    companion object {
        @JvmField
        val allStatuses = AllStatusFilter()
    }
}
