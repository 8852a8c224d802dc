/*
 * Predicate matching a calendar whose exact millisecond instant equals timeMillis.
 */
package app.functions

import java.util.Calendar

class SameTimeMillisFilter(val timeMillis: Long) : (Calendar) -> Boolean {
    override fun invoke(date: Calendar): Boolean =
        date.timeInMillis == timeMillis
}
