@file:JvmName("RangeSliderKt")
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The catalog price filter's two-thumb slider under the name its callers give (`PriceRangeContent`, the restart
 * wrapper `DualCallbackWrapper`): the kit's [DoubleDragHandle], the left thumb's place (0 to 1) to [onValueChanged],
 * the right one's to [onRangeChanged].
 */
@Composable
fun RangeSlider(
    onValueChanged: (Float) -> Unit, onRangeChanged: (Float) -> Unit, modifier: Modifier, leftValue: Float, rightValue: Float, enabled: Boolean
) = DoubleDragHandle(onValueChanged, onRangeChanged, modifier, leftValue, rightValue, enabled)
