/*
 * Draws a clickable row with an optional round badge showing the title, a fixed text label and a
 * trailing parameters icon. Clicks go through clickableWithAlpha, and enabled decides whether they
 * are accepted. Only the title changes what is shown: without it the row starts directly with the
 * label.
 */
package catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.common.clickableWithAlpha
import app.style.AppColors
import app.style.TextStyles
import app.ui3.LabeledIcon
import app.util.fixedSp as textSize
import ru.zennetix.R

@Composable
fun ParametersSection(
    modifier: Modifier,
    title: String?,
    onClick: () -> Unit,
    enabled: Boolean
) {
    // The click modifier comes before padding, so the 10dp padding lies inside the clickable area.
    Row(
        modifier = modifier
            .clickableWithAlpha(enabled = enabled, onClick = onClick)
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null title drops the badge entirely; an empty string still draws the accent circle.
        title?.let {
            // A 20dp box with 10dp corners forms a circle, and its fixed size keeps a long
            // single-line title from enlarging the badge.
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .background(AppColors.accent, RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.Center
            ) {
                BasicText(
                    text = it,
                    style = TextStyles.caption.copy(color = Color.White, fontSize = textSize(12)),
                    maxLines = 1
                )
            }
        }

        BasicText(
            text = "Параметры",
            modifier = Modifier.padding(start = 5.dp, end = 10.dp)
        )

        // Trailing icon
        LabeledIcon(R.drawable.image_parameters)
    }
}
