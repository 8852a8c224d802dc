/*
 * Fetches credit data for an id: loads the filter settings from the shared
 * CatalogFilterRepository, turns their calculated rate into a PriceRange, and returns the settings
 * and range with the rate's osago and kasco values.
 */
package app.catalog

import app.credit.CreditData
import app.credit.Fetcher
import app.credit.PriceRange
import app.repository.CatalogFilterRepository

class GetCreditDataUseCaseImpl : Fetcher {
    override suspend fun fetch(id: String): CreditData {
        var repository = CatalogFilterRepository.instance
        if (repository == null) {
            repository = CatalogFilterRepository()
            CatalogFilterRepository.instance = repository
        }
        val filter = repository.fetchSettings(id, false)
        // A missing calculatedRate throws NullPointerException, and each month and amount bound
        // below is forced non-null with !! before being converted with toInt.
        val rate = filter.calculatedRate ?: throw NullPointerException("calculatedRate must be not null")
        val priceRange = PriceRange(
            price = rate.defaultPrice,
            monthMin = rate.month.min!!.toInt(),
            monthMax = rate.month.max!!.toInt(),
            amountMin = rate.amount.min!!.toInt(),
            amountMax = rate.amount.max!!.toInt()
        )
        return CreditData(
            filter,
            priceRange,
            rate.osago,
            rate.kasco
        )
    }
}
