/*
 * Holds an optional lower and upper bound; either may be null.
 */
package ru.zennetix.domain

import androidx.annotation.Keep

@Keep
data class Range<out T>(
        val min: T?,
        val max: T?
)
