package app.data

import common.getApiService
import app.repository.ApiRequests
import app.request.ArticleOfferRequest

/** Sends the client's request to take part in an article's offer (site API: api/v1/articles/request-promotion). */
class OfferRepository {
    suspend fun markViewed(articleId: Long) {
        val user = ApiRequests.currentUser ?: throw NullPointerException("User is null")
        getApiService().requestArticlePromotion(ArticleOfferRequest(articleId, user.phone, user.email, null))
    }
}
