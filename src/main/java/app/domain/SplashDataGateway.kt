/*
 * Declares the data operations a splash screen needs. Fetches of splash state, menu items, profile
 * sections and the banner suspend, while cached flags and regions load synchronously. Separate
 * callbacks cover authorization and the splash being shown.
 */
package app.domain

import app.model.Promotion
import app.model.User
import java.io.Serializable
import app.domain.PromotionCategory as ServiceKind

interface SplashDataGateway {
    suspend fun fetchSplashState(type: Promotion.Type, user: User): Any?
    fun loadCachedFlags(): Set<String>
    fun loadRegions(userId: ServiceKind): List<Any?>
    suspend fun loadMenuItems(turkishName: Int?, phoneNumber: Int?, version: Promotion.Type, flags: List<String>): Serializable
    suspend fun loadProfileSections(type: ServiceKind, region: List<Any?>): Serializable
    suspend fun loadBanner(): Serializable
    fun onAuthorized(motoId: Promotion.Type)
    suspend fun awaitDelay(ms: Long)
    fun onSplashShown(version: Promotion.Type)
}
