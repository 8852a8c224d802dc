/*
 * Suspend contract for loading one bonus by id or a filtered page of bonuses.
 */
package app.domain

import app.catalog2.CarCatalogViewModel
import java.io.Serializable

interface BonusSource {
    suspend fun fetchBonusById(id: Long): Any
    suspend fun fetchBonuses(page: Int, size: Int, filter: CarCatalogViewModel): Serializable
}
