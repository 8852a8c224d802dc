/*
 * Supplies the content slot of a row-based button: a white label centred across the full width,
 * with a white-tinted drawable icon pinned to the right end.
 */
package app.spares

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import app.style.TextStyles as AppTextStyles
import app.ui3.LabeledIcon as DrawableIcon
import ru.zennetix.R

internal val AppButtonLambda: @Composable RowScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxWidth()) {
        // The 33 dp end padding shifts the centred label leftward, leaving room for the icon
        // aligned to the end of the same Box.
        BasicText(
            "Перейти на сайт",
            modifier = Modifier.align(Alignment.Center).padding(end = 33.dp),
            style = AppTextStyles.button.copy(color = Color.White)
        )
        // Box draws later children on top, so the icon is drawn over the label where they meet;
        // the tint makes the drawable white whatever its own colours.
        DrawableIcon(
            R.drawable.ic_button_content,
            Modifier.align(Alignment.CenterEnd),
            colorFilter = ColorFilter.tint(Color.White)
        )
    }
}
