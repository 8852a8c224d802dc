package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.common.bottomPanelShadow
import app.style.AppColors
import app.style.TextStyles

/** The test drive's date step: its cards' margins, the pinned bottom bar and the next button's label. */

/** A card of the step's column: 20 dp margins at the sides and 10 dp above and below, raised by [elevation]. */
fun Modifier.cardSurface(elevation: Dp): Modifier =
    padding(horizontal = 20.dp, vertical = 10.dp).shadow(elevation, RoundedCornerShape(15.dp))

/** The bar pinned under the step's content, shadowed above. */
fun Modifier.bottomBarSurface(): Modifier = bottomPanelShadow()

/** The label of the step's button that goes on. */
@Composable
fun NextButtonLabel() = BasicText("Далее", style = TextStyles.button.copy(color = AppColors.buttonLabel))
