package app.util

import app.domain.Region

/** Helpers only the garage's screens name. */

/** The region as the contacts screen names it. */
fun Region.displayName(): String = when (this) {
    Region.SPB -> "Санкт-Петербург"
    Region.LO -> "Ленинградская область"
}
