package app.domain

import app.model.Promotion

/**
 * Holds the promotion types, the items loaded for one page, and the index in types of the type
 * that was picked (0 when the requested one is unknown).
 */
data class PromotionData(val types: ArrayList<PromotionType>?,
                         val items: List<Promotion>,
                         val selectedType: Int) {

    data class PromotionType(val type: Promotion.Type, val requested: Boolean)
}
