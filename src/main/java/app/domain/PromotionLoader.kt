package app.domain

import app.repository.PromotionRepository

class PromotionLoader {

    /**
     * Reuses the shared repository instance, or creates one and stores it so that later loaders
     * share it.
     */
    private val repository: PromotionDataSource = PromotionRepository.instance ?: PromotionRepository().also {
        PromotionRepository.instance = it
    }

    suspend fun fetchPromotion(promotion: String, page: Int, size: Int, type: List<String>?): PromotionData {
        val types = repository.fetchPromotions()
        val index = types.indexOfFirst { it.value == promotion }
        // An unknown promotion value falls back to the first type (index 0). With an empty type
        // list, currentType is null.
        val currentIndex = if (index > -1) index else 0
        val currentType = types.getOrNull(currentIndex)
        val items = repository.fetchPromotionsPage(page, size, currentType, type)
        // The selected type is only marked once it actually returned items
        if (items.isNotEmpty() && currentType != null) {
            repository.unhide(currentType)
        }
        val hiddenTypes = repository.hiddenIds()
        val wrappedTypes = types.map {
            // Hidden ids are held as strings, so the value is compared through toString().
            PromotionData.PromotionType(it, hiddenTypes.contains(it.value.toString()))
        } as ArrayList<PromotionData.PromotionType>
        return PromotionData(wrappedTypes, items, currentIndex)
    }

    /** The list view model's page: its type (null or unknown: the first type) from its offset, 20 a page. */
    suspend fun fetchPromotions(params: PromotionParams): Result<PromotionData> =
        runCatching { fetchPromotion(params.type.orEmpty(), params.offset, 20, params.brands) }
}
