/*
 * Fetches promotion articles through the API service, converts them to Promotion models and keeps
 * two pieces of client state. The first is a per-user set of hidden promotion type values. It is
 * restored from preferences at construction and written back as "userId:v1,v2" whenever hide or
 * unhide changes it. The second is an in-memory map of home-page lists per category, each stamped
 * with the session token so that loadRegions can return the last list fetched under that token.
 * The PromotionDataSource overrides delegate to the public methods, so all of them share this
 * state.
 */
package app.repository

import app.common.AppPreferences
import app.domain.PromotionCategory
import app.domain.PromotionDataSource
import common.getApiService
import app.model.Article
import app.model.Promotion
import app.model.User
import app.model.buildPhoneLink
import app.notification.Logger
import app.request.Client
import app.request.PromotionRequest

class PromotionRepository: PromotionDataSource {

    companion object {
        var instance: PromotionRepository? = null
    }

    private val preferences = AppPreferences.getInstance()

    private val hiddenIds: CachedValue<MutableSet<String>> = CachedValue()

    /**
     * Must stay below preferences and hiddenIds, because initializers and init blocks run in
     * declaration order and both are read here.
     */
    init {
        // Restores the stored ids, kept as "userId:id1,id2"
        try {
            val stored = preferences.promotionTypes
            if (stored != null && !stored.isBlank()) {
                // Example: "42:a,b" restores {a, b} for user "42". A value without ':' makes
                // parts[1] throw; the catch logs it and leaves hiddenIds unset.
                val parts = stored.split(":")
                val storedUserId = parts[0]
                hiddenIds.set(parts[1].split(",").toMutableSet(), storedUserId)
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * Last home-page list per category name, each paired with the token it was fetched under.
     */
    private val cache = LinkedHashMap<String, CachedValue<List<Promotion>>>()

    /**
     * With no session the chain is null, and toString() turns it into the string "null", so hidden
     * ids are then kept under that key.
     */
    private val userId: String
        get() = ApiRequests.session?.payload?.sub?.client?.uid.toString()

    fun toPromotion(serverModel: Article) = Promotion(
        serverModel.id,
        serverModel.title,
        serverModel.type?.let { Promotion.Type(it.name, it.icon, it.value) },
        serverModel.images?.let { Promotion.Images(it.normal, it.narrow) },
        serverModel.brands,
        serverModel.tag?.let { Promotion.Tag(it.title, it.color) },
        serverModel.validity,
        serverModel.specialPrice,
        serverModel.buildPhoneLink(),
        serverModel.phone,
        serverModel.action?.let { Promotion.Action(it.title, it.deepLink) }
    )

    fun loadCachedFlags(): Set<String> {
        return hiddenIds.get(userId) ?: emptySet()
    }

    /**
     * A null type becomes the string "null" and is stored like any other value. Preferences are
     * rewritten only when the set actually grows.
     */
    fun onSplashShown(type: Promotion.Type?) {
        val typeValue = type?.value.toString()
        val userId = userId
        val items = hiddenIds.get(userId) ?: mutableSetOf()
        if (!items.contains(typeValue)) {
            items.add(typeValue)
            hiddenIds.set(items, this.userId)
            preferences.promotionTypes = "$userId:${items.joinToString(",")}"
        }
    }

    /**
     * Reverse of onSplashShown. It removes the value and persists the set only if the value was
     * present.
     */
    fun onAuthorized(type: Promotion.Type?) {
        val typeValue = type?.value.toString()
        val userId = userId
        val items = hiddenIds.get(userId) ?: mutableSetOf()
        if (items.contains(typeValue)) {
            items.remove(typeValue)
            hiddenIds.set(items, this.userId)
            preferences.promotionTypes = "$userId:${items.joinToString(",")}"
        }
    }

    /**
     * Example: the first name "Ann", a blank last name and a null surname give Client("Ann", null,
     * null). If all three names are blank, no Client is sent. A missing session phone throws
     * before any request is made.
     */
    suspend fun sendUserPhone(type: Promotion.Type?, user: User?) {
        getApiService().wantPromotion(PromotionRequest(
            type?.value,
            "7" + (ApiRequests.session?.payload?.sub?.client?.phone ?:
                throw NullPointerException("User phone is null")),
            user?.email,
            user?.nameNew?.let {
               if (!(it.firstName.isNullOrBlank() &&
                        it.lastName.isNullOrBlank() &&
                        it.surName.isNullOrBlank())) {
                   Client(
                       it.firstName.takeUnless { name -> name.isNullOrBlank() },
                       it.lastName.takeUnless { name -> name.isNullOrBlank() },
                       it.surName.takeUnless { name -> name.isNullOrBlank() }
                   )
               } else null
            }
        ))
    }

    suspend fun loadBanner(): List<Promotion.Type> {
        return getApiService()
            .getArticleSelector().category.map { Promotion.Type(it.name, it.icon, it.value) }
    }

    suspend fun loadMenuItems(
        skip: Int?,
        limit: Int?,
        type: Promotion.Type?,
        dealers: List<String>?
    ): List<Promotion> {
        return getApiService().getArticles(
            topic = ArticleKind.PROMOTIONS.name.lowercase(),
            offset = skip,
            limit = limit,
            brands = dealers?.takeIf { it.isNotEmpty() }?.joinToString(","),
            type = type?.value
        ).map { toPromotion(it) }
    }

    suspend fun loadProfileSections(type: PromotionCategory, dealers: List<String>?): List<Promotion> {
        val list = getApiService().getHomePromotions(
            dealers.takeIf { !it.isNullOrEmpty() }?.joinToString(",").orEmpty(),
            type.name.lowercase()
        ).map { toPromotion(it) }
        // Reuses the category's entry if one exists and restamps it with the current token,
        // replacing the earlier list.
        val value = cache[type.name] ?: CachedValue()
        value.set(list, ApiRequests.token)
        cache[type.name] = value
        return list
    }

    /**
     * Makes no network call. It returns whatever loadProfileSections last cached for this category
     * under the current token.
     */
    fun loadRegions(type: PromotionCategory): List<Promotion>? {
        return cache[type.name]?.get(ApiRequests.token)
    }

    suspend fun awaitDelay(id: Long): Promotion {
        return getApiService().getArticle(ArticleKind.PROMOTIONS.name.lowercase(), id).let(::toPromotion)
    }


    override suspend fun fetchPromotions() = loadBanner()

    /**
     * The page number is passed straight through as the skip offset.
     */
    override suspend fun fetchPromotionsPage(page: Int?, size: Int?, type: Promotion.Type?, brands: List<String>?) =
        loadMenuItems(page, size, type, brands)

    override fun unhide(type: Promotion.Type) = onAuthorized(type)

    override fun hide(type: Promotion.Type) = onSplashShown(type)

    override fun hiddenIds() = loadCachedFlags()
}
