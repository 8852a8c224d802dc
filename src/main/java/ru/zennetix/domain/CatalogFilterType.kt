/*
 * Selects which catalog listings to show: new, used or all.
 */
package ru.zennetix.domain

import androidx.annotation.Keep

@Keep
enum class CatalogFilterType {
    NEW, USED, ALL
}
