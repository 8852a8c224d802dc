/*
 * Draws the tile that asks the user to pick a file. It is a fixed-width, full-height column with a
 * dashed border, clipped to the shared image item shape, and it calls onPickFileClick when tapped.
 * Inside, an icon from iconRes sits above a centred label whose font size and line height pass
 * through scaledSp.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.clickableWithRipple
import app.common.dashedBorder
import app.style.AppColors
import app.style.TextStyles
import app.util.scaledSp
import app.ui3.DefaultShape as ImageItemShape

class UploadingImageItemContent(
    private val width: Float,
    private val onPickFileClick: () -> Unit,
    private val iconRes: Int,
    private val label: String
) {

    @Composable
    fun invoke(scope: LazyItemScope) {
        // Modifier order matters here. The dashed border sits outside the clip, so the clip does
        // not cut it off. clickableWithRipple comes after clip, so the ripple stays inside
        // ImageItemShape. 2.dp.value and 5.dp.value unwrap to the plain floats 2f and 5f.
        Column(
            modifier = Modifier
                .padding(horizontal = 5.dp)
                .width(width.dp)
                .fillMaxHeight()
                .dashedBorder(
                    2.dp.value,
                    AppColors.borderColor,
                    5.dp.value
                )
                .clip(ImageItemShape)
                .clickableWithRipple{
                    onPickFileClick()
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LabeledIcon(
                icon = iconRes
            )

            // The 10 dp side padding keeps the centred, wrapping text off the dashed border, and
            // the top padding spaces it away from the icon.
            BasicText(
                text = label,
                modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 10.dp),
                style = TextStyles.labelStyle.copy(
                    color = AppColors.textColor,
                    fontSize = scaledSp(16),
                    textAlign = TextAlign.Center,
                    lineHeight = scaledSp(19)
                )
            )
        }
    }
}
