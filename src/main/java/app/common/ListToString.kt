package app.common

import androidx.compose.runtime.Immutable

/** A read-only list that Compose treats as stable, so state holding it skips unchanged recomposition. */
@Immutable
class ListToString<T>(val items: List<T>) : List<T> by items {
    override fun equals(other: Any?): Boolean = other is ListToString<*> && items == other.items

    override fun hashCode(): Int = items.hashCode()

    override fun toString(): String = items.toString()
}

/** The stable list under its other name. */
typealias StableList<T> = ListToString<T>
