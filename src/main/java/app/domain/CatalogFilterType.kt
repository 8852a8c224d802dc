/*
 * Maps each catalog filter type to its query string; a new type needs a case here.
 */
package app.domain

import ru.zennetix.domain.CatalogFilterType

internal fun CatalogFilterType.toQueryValue(): String {
    return when (this) {
        CatalogFilterType.NEW -> "new"
        CatalogFilterType.USED -> "used"
        CatalogFilterType.ALL -> "all"
    }
}
