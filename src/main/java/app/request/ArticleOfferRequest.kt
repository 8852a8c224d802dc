package app.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * The id field carries a b_2 annotation with the name article_id.
 */
data class ArticleOfferRequest(
    @field:b_2("article_id") val id: Long,
    val phone: String,
    val email: String?,
    val client: Client?,
)
