package catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.AppColors
import app.style.TextStyles
import colorpicker.ColorsModel

// The filter sheet's price range, from/to fields and colour swatches.

/** The from/to fields of one range; leaving a field reports the field. */
@Composable
fun TwoTextFieldContent(
    model: TwoTextFieldModel,
    onLeftTextChanged: (TwoTextFieldModel, String) -> Unit,
    onLeftFocusLost: (TwoTextFieldModel) -> Unit,
    onRightTextChanged: (TwoTextFieldModel, String) -> Unit,
    onRightFocusLost: (TwoTextFieldModel) -> Unit,
    modifier: Modifier,
) = TwoTextFieldScreen.Content(model, onLeftTextChanged, { onLeftFocusLost(model) }, onRightTextChanged, { onRightFocusLost(model) }, modifier)

/**
 * The price: the first commit's [PriceRangeContent] (its two fields over the kit's two-thumb slider, the whole
 * range's ends below), handed the sheet's callbacks. The slider reports each move; the view model keeps the
 * moved end at once, as its own finish callback does.
 */
@Composable
fun PriceRangeContent(
    info: CatalogPriceRangeModel,
    onLeftTextChanged: (TwoTextFieldModel, String) -> Unit,
    onRightTextChanged: (TwoTextFieldModel, String) -> Unit,
    onLeftNormalizedValueChanged: (CatalogPriceRangeModel, Float) -> Unit,
    onLeftFinished: (CatalogPriceRangeModel) -> Unit,
    onRightNormalizedValueChanged: (CatalogPriceRangeModel, Float) -> Unit,
    onRightFinished: (CatalogPriceRangeModel) -> Unit,
    modifier: Modifier,
) = PriceRangeContent.renderPriceRange(
    info,
    { _, field, text -> onLeftTextChanged(field, text) },
    { _, _ -> },
    { _, field, text -> onRightTextChanged(field, text) },
    { _, _ -> },
    { model, position -> onLeftNormalizedValueChanged(model, position); onLeftFinished(model) },
    { model, position -> onRightNormalizedValueChanged(model, position); onRightFinished(model) },
    modifier,
)

/** The body colours as round swatches; a chosen one is ringed. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SwatchSection(model: ColorsModel, onItemClick: (Int) -> Unit, modifier: Modifier, showHeader: Boolean) = FlowRow(modifier) {
    if (showHeader) BasicText("Цвет кузова", Modifier.fillMaxWidth(), style = TextStyles.heading)
    model.palette.forEachIndexed { index, color ->
        Box(
            Modifier.padding(end = 10.dp, top = 5.dp).size(36.dp)
                .border(2.dp, if (index in model.selected.value) AppColors.accent else AppColors.muted, CircleShape)
                .padding(4.dp).background(color, CircleShape).border(1.dp, AppColors.border, CircleShape)
                .clickable { onItemClick(index) }
        )
    }
}
