package app.common

import ru.zennetix.R

/** The acts' filter «Все» (status 0), the transit list's default on its acts. */
class DefaultAllFilter : OrderFilter(R.drawable.ic_filter, "Все") {
    companion object {
        @JvmField
        val all = DefaultAllFilter()
    }
}
