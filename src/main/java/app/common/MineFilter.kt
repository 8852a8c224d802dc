package app.common

import ru.zennetix.R

/** The acts' filter «Мои» (status 2), in the transit list's popup. */
class MineFilter : OrderFilter(R.drawable.ic_filter, "Мои", 2) {
    companion object {
        @JvmField
        val mine = MineFilter()
    }
}
