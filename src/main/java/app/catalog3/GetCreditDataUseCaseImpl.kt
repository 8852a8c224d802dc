/*
 * Loads the settings for an id from the shared catalog repository and turns their calculated rate
 * into credit data: a price range from the default price and the month and amount bounds, plus the
 * osago and kasco flags. A missing rate or bound throws NullPointerException.
 */
package app.catalog3

import app.credit.CreditData
import app.credit.Fetcher
import app.credit.PriceRange
import app.repository.CatalogRepositoryImpl

class GetCreditDataUseCaseImpl : Fetcher {
  override suspend fun fetch(id: String): CreditData {
    val catalogRepositoryInstance = CatalogRepositoryImpl.instance ?: run {
      val instance = CatalogRepositoryImpl()
      CatalogRepositoryImpl.instance = instance
      instance
    }
    val equipmentDto = catalogRepositoryInstance.fetchSettings(id, false)
    val calculatedRate = equipmentDto.calculatedRate ?: throw NullPointerException("calculatedRate must be not null")
    val defaultPrice = (calculatedRate.defaultPrice)
    val amountMin = calculatedRate.amount.min!!.toInt()
    val amountMax = calculatedRate.amount.max!!.toInt()
    val monthMin = calculatedRate.month.min!!.toInt()
    val monthMax = calculatedRate.month.max!!.toInt()
    // PriceRange takes the month bounds before the amount bounds, unlike the order in which they
    // are read above.
    val priceRange = PriceRange(defaultPrice, monthMin, monthMax, amountMin, amountMax)
    val isOsago = calculatedRate.osago
    val isKasco = calculatedRate.kasco
    return CreditData(equipmentDto, priceRange, isOsago, isKasco)
  }
}
