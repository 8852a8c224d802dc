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
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.SliderDefaults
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

/** The price: its two fields over a slider with a thumb for each end, and the whole range's ends below. */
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
) = Column(modifier) {
    TwoTextFieldScreen.Content(info.fields, onLeftTextChanged, {}, onRightTextChanged, {}, Modifier.padding(horizontal = 19.5.dp))
    val from = info.fromPosition.floatValue
    val to = info.toPosition.floatValue
    RangeSlider(
        value = from..to,
        onValueChange = { range ->
            if (range.start != from) onLeftNormalizedValueChanged(info, range.start)
            if (range.endInclusive != to) onRightNormalizedValueChanged(info, range.endInclusive)
        },
        onValueChangeFinished = { onLeftFinished(info); onRightFinished(info) },
        modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp),
        colors = SliderDefaults.colors(thumbColor = AppColors.accent, activeTrackColor = AppColors.accent),
    )
    Box(Modifier.fillMaxWidth().padding(start = 20.dp, top = 5.dp, end = 20.dp)) {
        BasicText(info.leftPriceTitle, style = TextStyles.labelStyle.copy(color = AppColors.secondaryText, fontSize = 14.sp))
        BasicText(info.rightPriceTitle, Modifier.align(Alignment.TopEnd), style = TextStyles.labelStyle.copy(color = AppColors.secondaryText, fontSize = 14.sp))
    }
}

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
