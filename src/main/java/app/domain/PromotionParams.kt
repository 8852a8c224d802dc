package app.domain

/** One page request of the promotions list: the type's value (null: the first type), the offset and the client's brands. */
data class PromotionParams(val type: String?, val offset: Int, val brands: List<String>)
