package app.domain

import app.model.Promotion

/**
 * The promotions as PromotionLoader reads them (PromotionRepository implements it): the types of the
 * selector, a page of one type's promotions for the client's brands, and the types whose promotions
 * the client asked for (hidden until that type returns promotions again).
 */
interface PromotionDataSource {
    suspend fun fetchPromotions(): List<Promotion.Type2>
    suspend fun fetchPromotionsPage(page: Int?, size: Int?, type: Promotion.Type2?, brands: List<String>?): List<Promotion>
    fun unhide(type: Promotion.Type2)
    fun hide(type: Promotion.Type2)
    fun hiddenIds(): Set<String>
}
