package app.ui.actions

import app.credit.Offer
import app.repository.CatalogFilterRepository

/** Sends a car loan request: the car, its first instalment (in roubles and per cent), term and insurance. */
class ActionHandler : app.credit.ActionHandler {
    private val repository = CatalogFilterRepository.instance ?: CatalogFilterRepository().also { CatalogFilterRepository.instance = it }

    override suspend fun handle(offer: Offer) =
        repository.createSession(offer.id, offer.price, offer.percent, offer.period, offer.osago, offer.kasko)
}
