package app.tracking

import app.credit.ActionHandler
import app.credit.Offer
import app.repository.CatalogRepositoryImpl

/** Sends a motorcycle loan request: the vehicle, its first instalment, per cent, term and insurance. */
class TrackingRepository : ActionHandler {
    private val repository = CatalogRepositoryImpl.instance ?: CatalogRepositoryImpl().also { CatalogRepositoryImpl.instance = it }

    override suspend fun handle(offer: Offer) =
        repository.sendView(offer.id, offer.price, offer.percent, offer.period, offer.osago, offer.kasko)
}
