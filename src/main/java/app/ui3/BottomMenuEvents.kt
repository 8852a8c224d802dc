/*
 * Declares one named string event per bottom menu tab click, each keyed by its own constant
 * string.
 */
package app.ui3

import app.common.NamedStringEvent as NamedEvent

/** Bottom menu event keys. */
val mainClick = NamedEvent("BOTTOMMENU-MAIN-CLICK")
val staffClick = NamedEvent("BOTTOMMENU-STAFF-CLICK")
val newsClick = NamedEvent("BOTTOMMENU-NEWS-CLICK")
val promoClick = NamedEvent("BOTTOMMENU-PROMO-CLICK")
val profileClick = NamedEvent("BOTTOMMENU-PROFILE-CLICK")
