package app.domain

import app.model.Promotion

/**
 * The promotions as PromotionLoader reads them (PromotionRepository implements it): the types of the
 * selector, a page of one type's promotions for the client's brands, and the types whose promotions
 * the client asked for (hidden until that type returns promotions again).
 */
interface PromotionDataSource {
    suspend fun fetchPromotions(): List<Promotion.Type>
    suspend fun fetchPromotionsPage(page: Int?, size: Int?, type: Promotion.Type?, brands: List<String>?): List<Promotion>
    fun unhide(type: Promotion.Type)
    fun hide(type: Promotion.Type)
    fun hiddenIds(): Set<String>
}
