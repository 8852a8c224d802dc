/*
 * Renders a 55 dp rounded, tappable field whose layout depends on whether a selection model is
 * present. With a model, it shows the brand and model on two lines plus a clear icon. With null,
 * it shows a prompt and an open icon. A tap on the field calls onSelectClick and a tap on the
 * clear icon calls onClearClick, and both are given the enabled flag.
 */
package catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles
import app.ui3.AppShapes
import app.ui3.LabeledIcon
import app.common.enabledClickable
import app.common.rippleClickable
import ru.zennetix.R
import app.util.fixedSp

object CatalogSelectionField {
    @JvmStatic
    @Composable
    fun renderSelectionField(
        model: CatalogSelectionModel?,
        enabled:Boolean,
        onClearClick: () -> Unit,
        onSelectClick: () -> Unit,
        modifier: Modifier
    ){
        // One shape value serves both the clip and the border, so the outline follows the clipped
        // corners.
        val shape = AppShapes.rounded
        // The clip comes before rippleClickable, so anything that modifier draws is cut to the
        // rounded shape.
        Box(
            modifier = modifier.height(55.dp).clip(shape).rippleClickable(enabled = enabled, onClick = onSelectClick)
                .then(
                    // Empty field is filled, a selected one is outlined
                    if (model == null) Modifier.background(AppColors.fieldColor)
                    else Modifier.border(1.dp, AppColors.fieldColor, shape)
                ),
            contentAlignment = Alignment.Center,
        ) {
            if (model != null) {
                // fillMaxSize gives the children the whole 55 dp height, so the brand can sit at
                // the top and the model at the bottom.
                Box(modifier = Modifier.fillMaxSize()) {
                    // The 50 dp end padding keeps both text lines clear of the 50 dp clear icon at
                    // the right edge. Long names are cut to one line with an ellipsis.
                    BasicText(
                        text = model.brand,
                        modifier = Modifier.padding(start = 20.dp, top = 8.5.dp, end = 50.dp),
                        style = TextStyles.heading.copy(fontSize = fixedSp(16)),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    BasicText(
                        text = model.model,
                        modifier = Modifier.align(Alignment.BottomStart)
                            .padding(start = 20.dp, end = 50.dp, bottom = 8.5.dp),
                        style = TextStyles.labelStyle.copy(fontSize = fixedSp(16)),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // A 50 dp size with 20 dp padding on every side leaves 10 dp for the icon
                    // itself (50 - 2 × 20).
                    LabeledIcon(
                        R.drawable.clear2,
                        modifier = Modifier.enabledClickable(enabled, onClearClick).size(50.dp).padding(20.dp)
                            .align(Alignment.CenterEnd),
                        label = "Очистить"
                    )
                }
            } else {
                Row(verticalAlignment = Alignment.CenterVertically,modifier=Modifier.padding(horizontal = 20.dp)) {
                    // weight(1f) gives the prompt all the width left over after the 17 dp icon and
                    // its 10 dp gap.
                    BasicText(
                        text = "Выберите марку и модель",
                        modifier = Modifier.weight(1f),
                        style = TextStyles.labelStyle.copy(color = Color.White, fontSize = fixedSp(18))
                    )
                    LabeledIcon(R.drawable.open,modifier=Modifier.padding(start = 10.dp).size(17.dp))
                }
            }
        }
    }
}
