/*
 * Two button composables that draw a text label together with the down_arrow drawable. IconButton
 * gives its colours, padding and click handling to AppButton. Inside, a full-width Box stacks the
 * label and a LabeledIcon, so the label stays centred wherever the arrow sits. TextButton uses a
 * Material3 Button whose row gives the label the leftover width and appends an arrow Icon only
 * when showIcon is true. Both pass AppColors.disabledButton as the disabled container colour.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.AppColors
import app.style.TextStyles
import ru.zennetix.R
import app.ui3.LabeledIcon as DrawableIcon

/**
 * The arrow is always drawn; showIcon only chooses its side and rotation. contentColor tints only
 * the label text, not anything given to AppButton.
 */
@JvmName("IconButton")
@Composable
fun IconButton(enabled: Boolean, text: String, onClick: () -> Unit, modifier: Modifier,
               backgroundColor: Color = AppColors.buttonBackground,
               contentColor: Color = Color.White, padding: PaddingValues = PaddingValues(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp), showIcon: Boolean = true) {

    // Only the container colours are set in the ButtonDefaults colours; the label's colour comes
    // from its own style below.
    AppButton(
            modifier = modifier,
            enabled = enabled,
            onClick = onClick,
            colors = ButtonDefaults.buttonColors(
                    containerColor = backgroundColor,
                    disabledContainerColor = AppColors.disabledButton,
            ),
            contentPadding = padding
    ) {
        // fillMaxWidth lets Center and CenterEnd align against the whole content width; a wrapping
        // Box would shrink to the text and the arrow would overlap it.
        Box(modifier = Modifier
                .fillMaxWidth()) {
            // The font size is fixed at 18sp here, unlike TextButton, which takes it as a
            // parameter.
            BasicText(text = text,
                    modifier = Modifier.align(Alignment.Center),
                    style = TextStyles.base.copy(color = contentColor, fontSize = 18.sp))
            // The arrow sits at the end, or at the start turned around when showIcon is false
            DrawableIcon(R.drawable.down_arrow,
                    Modifier
                            .align(if (showIcon) Alignment.CenterEnd else Alignment.CenterStart)
                            .rotate(if (showIcon) 0f else 180f))
        }
    }
}

/**
 * Horizontal padding is fixed at 23dp per side; only the vertical padding is configurable,
 * defaulting to 12dp top and bottom.
 */
@JvmName("TextButton")
@Composable
fun TextButton(enabled: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit, text: String,
               fontSize: TextUnit = 18.sp,
               showIcon: Boolean = true, verticalPadding: Dp = 12.dp, backgroundColor: Color = AppColors.buttonBackground,
               textColor: Color = Color.White) {
    // White content colours reach the Icon through its default tint, in both states; the Text
    // ignores them because its style sets textColor explicitly.
    Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = Corners.cornerSmall,
            colors = ButtonDefaults.buttonColors(
                    containerColor = backgroundColor,
                    contentColor = Color.White,
                    disabledContainerColor = AppColors.disabledButton,
                    disabledContentColor = Color.White,
            ),
            contentPadding = PaddingValues(start = 23.dp, top = verticalPadding, end = 23.dp, bottom = verticalPadding)
    ) {
        // weight(1f) in the Button's row gives the text all width the icon leaves, and it is
        // centred in that space. With the icon shown it gets 11.dp / 2 = 5.5dp padding per side.
        Text(text = text,
                modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = if (showIcon) 11.dp / 2 else 0.dp),
                textAlign = TextAlign.Center,
                style = TextStyles.labelStyle.copy(color = textColor, fontSize = fontSize))
        // The Icon has a null contentDescription, so accessibility services treat it as
        // decorative.
        if (showIcon)
            Icon(painter = painterResource(id = R.drawable.down_arrow), contentDescription = null)
    }
}
