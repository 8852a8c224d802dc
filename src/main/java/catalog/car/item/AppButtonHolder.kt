/*
 * Supplies shared content for a row-based action button: a white label centred across the full
 * width, with an arrow icon at the trailing edge.
 */
package catalog.car.item

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.style.TextStyles
import app.ui3.LabeledIcon
import ru.zennetix.R

object AppButtonHolder {
    /**
     * The Box fills the row width, so the Center and CenterEnd alignments are measured against the
     * whole button rather than against the label alone.
     */
    val appButtonContent: @Composable RowScope.() -> Unit = {
        Box(modifier=Modifier.fillMaxWidth(),contentAlignment = Alignment.TopStart) {
            BasicText("Получить предложение", modifier = Modifier.align(Alignment.Center), style = TextStyles.labelStyle.copy(color = Color.White))
            LabeledIcon(R.drawable.ic_arrow_right, modifier = Modifier.align(Alignment.CenterEnd))
        }
    }
}
