/*
 * Favourite toggle. It picks a filled or outlined icon, makes it clickable, adds a
 * primary-coloured shaped background only when checked, and pads it.
 */
@file:JvmName("FavoriteKt")
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.common.clickableWithAlpha
import app.style.AppColors
import ru.zennetix.R

@Composable
fun FavoriteButton(
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Checked shows the filled drawable; unchecked shows the outlined one.
    val icon = if (checked) {
        R.drawable.favorite_border_filled
    } else {
        R.drawable.favorite_border_outlined
    }
    // Clickability comes before the background and padding, so the click area covers the padded,
    // tinted box.
    val res = modifier
        .clickableWithAlpha(enabled, onClick)
        .then(
            if (checked) {
                Modifier.background(
                    color = AppColors.primary,
                    shape = ToggleShapes.shape
                )
            } else {
                // An empty Modifier leaves the chain unchanged when unchecked.
                Modifier
            }
        )
        .padding(7.dp, 9.dp, 7.dp, 8.dp)
    // Fit scales the drawable to the padded bounds without cropping.
    LabeledIcon(icon, res, "Избранное", contentScale = ContentScale.Fit)
}
