/*
 * Selectable title button. A Box holds a small square icon at the start and a text label. Every
 * colour is chosen from CheckBoxColors by the checked flag. The outer box, the icon background and
 * both borders all use the same ToggleShapes shape, so the icon matches the button's outline. Only
 * vertical padding is set on the box; the children's start padding sets the horizontal layout.
 */
@file:JvmName("SelectableTitleButtonKt")
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.common.clickableWithAlpha
import app.style.TextStyles
import app.ui.withBorder
import ru.zennetix.R

@Composable
fun SelectableTitleButton(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier,
    checked: Boolean,
    enabled: Boolean = true,
    colors: CheckBoxColors = CheckBoxColors.defaults
) {
    val shape = ToggleShapes.shape
    // Unchecked shows no fill, leaving only the border visible.
    val backgroundColor = if (checked) {
        colors.backgroundCheckedColor
    } else {
        Color.Transparent
    }
    // This is the icon's border colour; the outer border is chosen separately in the chain below.
    val backgroundBorderColor = if (checked) {
        colors.iconBackgroundBorderCheckedColor
    } else {
        colors.iconBackgroundBorderUncheckedColor
    }
    // Click handling comes first, so the whole bordered, padded box responds to taps. The
    // background is drawn before the border, so the border sits on top of the fill.
    val mod = modifier
        .clickableWithAlpha(enabled, onClick)
        .background(backgroundColor, shape)
        .withBorder(
            width = 1f,
            color = if (checked) {
                colors.backgroundBorderCheckedColor
            } else {
                colors.backgroundBorderUncheckedColor
            },
            shape = shape
        )
        .padding(vertical = 9.dp)
    Box(mod) {
        // The icon ends 31dp from the start (10dp padding plus 21dp size). The text's 41dp start
        // padding leaves a 10dp gap after it.
        Image(
            painterResource(id = R.drawable.ic_title_button),
            null,
            Modifier
                .align(Alignment.CenterStart)
                .padding(start = 10.dp)
                .size(21.dp)
                .background(
                    if (checked) {
                        colors.iconBackgroundCheckedColor
                    } else {
                        colors.iconBackgroundUncheckedColor
                    },
                    shape
                )
                .withBorder(
                    width = 1f,
                    color = backgroundBorderColor,
                    shape = shape
                ),
            contentScale = ContentScale.Fit
        )
        // The 10dp end padding matches the icon's start inset. A long title wraps or clips inside
        // those insets and never runs under the icon.
        Text(
            title,
            Modifier
                .padding(start = 41.dp, end = 10.dp)
                .align(Alignment.CenterStart),
            color = if (checked) {
                colors.titleCheckedColor
            } else {
                colors.titleUncheckedColor
            },
            style = TextStyles.labelStyle
        )
    }
}
