/*
 * Gathers banners and menu items for a promotion screen. Banners load only when authorized. The
 * selected banner, or else the first one, is passed to the menu-item query. Each banner is flagged
 * when the string form of its value is in the cached flag set.
 */
package app.domain

import app.model.Promotion
import app.repository.PromotionRepository

class GetPromotionDataUseCase {

    private val repository = PromotionRepository.instance

    suspend fun getPromotionDataUseCase(selectedPromotion: Promotion.Type?, page: Int, onPage: Int, filter: List<Promotion>?, authorized: Boolean) :  PromotionData {

        val banners: List<Promotion.Type>? = if (authorized) repository.loadBanner() else null
        // For example, with selectedPromotion null and banners [A, B], A is used. When
        // unauthorized with nothing selected, null is passed.
        val optionsSelectedBanner = selectedPromotion ?: banners?.firstOrNull()
        val menuItems: List<Promotion> = repository.loadMenuItems(page, onPage, optionsSelectedBanner, filter)

        if(menuItems.isNotEmpty()){
            // Receives the explicit selection, not the fallback banner chosen above.
            repository.onAuthorized(selectedPromotion)
        }

        // accountId is always 0 in both returned shapes.
        if (banners == null) {
            return PromotionData(
                banners = null,
                menuItems = menuItems,
                accountId = 0
            )
        }

        val flags: Set<String> = repository.loadCachedFlags()

        //применяем флаги
        val enriched = banners.map { banner ->
            PromotionData.PromotionType(banner, flags.contains(banner.value.toString()))
        }

        return PromotionData(
            banners = enriched,
            menuItems = menuItems,
            accountId = 0
        )
    }
}
