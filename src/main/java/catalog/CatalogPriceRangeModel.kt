/*
 * Groups the price-range state: two text fields, mutable slider positions and two price captions.
 */
package catalog

import androidx.compose.runtime.MutableFloatState

data class CatalogPriceRangeModel(
    val fields: TwoTextFieldModel,
    val fromPosition: MutableFloatState,
    val toPosition: MutableFloatState,
    val leftPriceTitle: String,
    val rightPriceTitle: String,
)
