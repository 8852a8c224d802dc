/*
 * Describes the article endpoints for Retrofit as suspend functions that return the parsed body
 * directly. Because none is wrapped in Response, Retrofit throws on a non-2xx status rather than
 * returning it.
 */
package ru.zennetix.data.network

import app.model.Article
import app.model.PromotionTypeResponse
import app.request.ArticleOfferRequest
import app.request.PromotionRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ArticlesApi {

    /**
     * Retrofit leaves out any query parameter whose value is null, so with only topic and offset 0
     * set, the request is api/v1/articles/{topic}?offset=0.
     */
    @GET("api/v1/articles/{topic}")
    suspend fun getArticles(
            @Path("topic") topic: String,
            @Query("offset") offset: Int?,
            @Query("limit") limit: Int?,
            @Query("brand") brands: String? = null,
            @Query("category") type: String? = null,
            @Query("section") section: String? = null
    ):  List<Article>

    @GET("api/v1/articles/{topic}/{id}")
    suspend fun getArticle(
            @Path("topic") topic: String,
            @Path("id") id: Long
    ): Article

    @GET("api/v1/articles/home-promotions")
    suspend fun getHomePromotions(
            @Query("brand") brands: String,
            @Query("category") type: String
    ): List<Article>

    /**
     * Both POSTs are typed Any, so callers get no typed result from them.
     */
    @POST("api/v1/articles/want-promotion")
    suspend fun wantPromotion(@Body promotionRequest: PromotionRequest): Any

    @POST("api/v1/articles/request-promotion")
    suspend fun requestArticlePromotion(@Body articleRequest: ArticleOfferRequest): Any

    @GET("api/v1/articles/selector")
    suspend fun getArticleSelector(): PromotionTypeResponse

    companion object {
        const val URL = "https://dealer.example/"
    }
}
