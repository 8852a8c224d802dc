/*
 * Sends the user's phone for a promotion, then hides that promotion, attaching an auth token only
 * when the refreshed auth state allows it. The session repository must be initialised first, or
 * construction throws.
 */
package app.domain

import app.model.Promotion
import app.repository.SessionRepository
import app.repository.PromotionRepository

class RequestPromotionUseCase {
    val profileRepository: SessionRepository = SessionRepository.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")
    val promotionRepository = PromotionRepository.instance ?: PromotionRepository().also { PromotionRepository.instance = it }

    suspend fun requestPromotion(promotion: Promotion.Type) {
        val state = profileRepository.refreshAuthState(true)
        // Only the SMS_CONFIRMED or SIGNED state fetches a token; any other state sends null.
        val authToken = if(state == AuthStatusLevels.SMS_CONFIRMED || state == AuthStatusLevels.SIGNED) {
            profileRepository.fetchAuthToken(true)
        } else null
        promotionRepository.sendUserPhone(promotion, authToken)
        promotionRepository.hide(promotion)
    }
}
