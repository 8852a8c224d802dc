package app.navigation

import app.common.equalsNormalized

/** Whether this class name names the destination [route] (both passed through app.common.equalsNormalized, as app.common.isSameClass compares an object's class). */
fun String.isSameClass(route: String): Boolean = equalsNormalized(this, route)
