package catalog

import androidx.compose.runtime.FloatState

/**
 * Slider positions are FloatState, so composables reading them update when they change.
 */
data class CatalogPriceRangeModel(
    val textModel: BonusViewModel,
    val leftPriceNormalizedValue: FloatState,
    val rightPriceNormalizedValue: FloatState,
    val leftPriceTitle: String,
    val rightPriceTitle: String,
)
