package app.common

import ru.zennetix.R

/** The requests' filter «Свободные» (status 4), in the transit list's popup. */
class FreeFilter : OrderFilter(R.drawable.ic_filter, "Свободные", 4) {
    companion object {
        @JvmField
        val free = FreeFilter()
    }
}
