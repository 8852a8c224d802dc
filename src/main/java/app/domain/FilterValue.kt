/*
 * Pairs a chosen range with its allowed limit; withCurrent copies the pair with a new chosen
 * range.
 */
package app.domain

import ru.zennetix.domain.Range

data class FilterValue<T>(
    val current: Range<T>,
    val limit: Range<T>
) {

    fun withCurrent(range: Range<T>): FilterValue<T> {
        return copy(current = range)
    }
}
