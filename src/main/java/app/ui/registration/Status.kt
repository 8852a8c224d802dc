/*
 * Draws a status row of accent-colored text followed by a 30 dp indicator. The indicator's angle
 * comes from a small step counter supplied by the caller.
 */
package app.ui.registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles
import app.ui3.drawAddVehicleButton

@Composable
fun spinner(alphaBase: Int, modifier: Modifier = Modifier) {
    // Any alphaBase outside 0..2 throws IllegalStateException, so callers must keep their counter
    // within this range.
    check(alphaBase in 0..2)
    // two steps make a full turn
    val angle = alphaBase * 360f / 2
    // The angle is passed as the size argument. For example, alphaBase 1 gives 1 * 360 / 2 = 180f,
    // and 2 gives 360f.
    drawAddVehicleButton(
        modifier = modifier
            .size(30.dp),
        size = angle,
    )
}

@Composable
fun statusMessage(
    alphaBase: Int,
    modifier: Modifier,
    text: String
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
        content = {
            Text(
                text = text,
                modifier = Modifier.padding(end = 20.dp),
                style = TextStyles.labelStyle.copy(color = AppColors.accent)
            )
            spinner(alphaBase)
        }
    )
}
