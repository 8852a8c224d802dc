/*
 * Draws a small square search button: an icon on an accent-colored 30dp tile with 5dp rounded
 * corners, which shows a ripple and calls the handler when tapped. When enabled is false, taps are
 * ignored.
 */
@file:JvmName("SearchActions")
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import app.graphics.BorderBrush
import app.style.AppColors
import ru.zennetix.R

@Composable
fun SearchButton(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    icon: Int = R.drawable.find_icon
) {
    // Inside shrinks an icon that is larger than the tile but never enlarges a smaller one.
    val contentScale = ContentScale.Inside
    LabeledIcon(
        icon,
        modifier
            .size(30.dp)
            .clip(RoundedCornerShape(5.dp))
            .background(AppColors.accent)
            .run {
                // The clickable is applied after the clip, so the ripple stays within the rounded
                // corners. The remembered interaction source survives recomposition.
                this
                    .then(
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(color = BorderBrush.onAccent),
                            enabled = enabled,
                            onClick = onClick
                        )
                    )
            },
        "Поиск",
        contentScale = contentScale
    )
}
