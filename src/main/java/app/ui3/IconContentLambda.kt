/*
 * Composable slot content that draws the calendar drawable as a 30dp clickable icon with 10dp of
 * space on its end side.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.zennetix.R

internal class IconContentLambda(
    private val onClick: () -> Unit,
    private val enabled: Boolean,
) {
    @Composable
        operator fun invoke() {
            val iconPainter =
                painterResource(
                    R.drawable.calendar_icon,
                )
            // Padding comes before size, so the 10dp gap sits outside the 30dp clickable area
            // instead of shrinking the icon.
            val iconModifier =
                Modifier
                    .padding(
                        end = 10.dp
                    )
                    .size(
                        30.dp
                    )
            Image(
                painter = iconPainter,
                contentDescription = null,
                modifier = iconModifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(radius = 15.dp),
                    enabled = enabled,
                    onClick = onClick
                ),
                contentScale = androidx.compose.ui.layout.ContentScale.FillHeight
            )
        }
}
