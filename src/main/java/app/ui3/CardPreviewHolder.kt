/*
 * Supplies one fixed composable that draws a white, full-width strip 35 dp tall with a 162 by 5 dp
 * rounded bar in the app border colour at its centre.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.style.AppColors

object CardPreviewHolder {
    val previewComposable: @Composable () -> Unit =
        {
            Box(
                Modifier
                    .background(
                        Color.White,
                        RectangleShape
                    )
                    .height(35.dp)
                    .fillMaxWidth(1f),
                Alignment.TopStart
            ) {
                // A corner radius of 2.5 dp is half the bar's 5 dp height, so both short ends are
                // fully rounded.
                val style =
                    RoundedCornerShape(2.5.dp)

                // align(Alignment.Center) overrides the Box's TopStart alignment for this child
                // only, so the bar is centred both ways.
                Spacer(
                    Modifier
                        .size(162.dp, 5.dp)
                        .background(
                            AppColors.border,
                            style
                        )
                        .align(Alignment.Center)
                )
            }
        }
}
