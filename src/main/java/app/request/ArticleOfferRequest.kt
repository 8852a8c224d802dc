package app.request

import com.google.gson.annotations.SerializedName

/**
 * The id field carries a SerializedName annotation with the name article_id.
 */
data class ArticleOfferRequest(
    @field:SerializedName("article_id") val id: Long,
    val phone: String,
    val email: String?,
    val client: Client?,
)
