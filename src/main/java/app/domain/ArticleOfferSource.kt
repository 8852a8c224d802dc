/*
 * Suspending lookup of offered cover items for an id and customer; the result may be null.
 */
package app.domain

import app.model.User

interface ArticleOfferSource {
    suspend fun fetchOffer(hashId: Long, customer: User): List<CoverModel.CoverItem>?
}
