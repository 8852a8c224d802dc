/*
 * Lays out a price-range filter as a column of two text fields, a range slider and two price
 * captions. Each callback is wrapped so that the caller's handler also receives this same
 * CatalogPriceRangeModel, which lets one set of handlers serve any model. The slider reads both
 * positions from the model's float states.
 */
package catalog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.RangeSlider
import app.style.AppColors
import app.style.TextStyles

object PriceRangeContent {
    @Composable
    fun renderPriceRange(
        model: CatalogPriceRangeModel,
        parseLeft: (CatalogPriceRangeModel, TwoTextFieldModel, String) -> Unit,
        resetLeft: (CatalogPriceRangeModel, String) -> Unit,
        parseRight: (CatalogPriceRangeModel, TwoTextFieldModel, String) -> Unit,
        resetRight: (CatalogPriceRangeModel, String) -> Unit,
        changeValue: (CatalogPriceRangeModel, Float) -> Unit,
        resetValues: (CatalogPriceRangeModel, Float) -> Unit,
        modifier:Modifier
    ){
        Column(modifier = modifier){
            // The arguments are positional, so they must follow the parameter order: left parse,
            // left reset, right parse, right reset.
            TwoTextFieldScreen.Content(
                model.fields,
                { first, second -> parseLeft(model, first, second) },
                { value -> resetLeft(model, value) },
                { first, second -> parseRight(model, first, second) },
                { value -> resetRight(model, value) },
                Modifier.padding(horizontal = 19.5.dp)
            )
            // Reading floatValue here makes this composable recompose whenever either position
            // state is written.
            RangeSlider(
                onValueChanged = { value -> changeValue(model, value) },
                onRangeChanged = { value -> resetValues(model, value) },
                modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp),
                model.fromPosition.floatValue,
                model.toPosition.floatValue,
                false
            )
            // Both captions share one full-width box. The left caption keeps the default top-start
            // spot and the right one is aligned to top-end, so they sit at opposite edges under
            // the slider.
            Box(modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 5.dp, end = 20.dp)) {
                BasicText(
                    text = model.leftPriceTitle,
                    style = TextStyles.labelStyle.copy(color = AppColors.textColor, fontSize = 14.sp)
                )
                BasicText(
                    text = model.rightPriceTitle,
                    modifier = Modifier.align(Alignment.TopEnd),
                    style = TextStyles.labelStyle.copy(color = AppColors.textColor, fontSize = 14.sp)
                )
            }
        }
    }
}
