/*
 * Stacks the dialog content in a Box and, when onClose is not null, adds a close icon in the
 * top-end corner that calls onClose when tapped.
 */
package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.zennetix.R

@Composable
internal fun DialogCardContent(
    content: @Composable () -> Unit,
    onClose: (() -> Unit)?
) {
    Box(
        modifier = Modifier
    ) {
        // Content comes first in the Box, so an icon declared after it draws on top and takes
        // touches in that corner.
        content()
        // Close icon is drawn over the content in the top-end corner
        if (onClose != null) {
            // Padding is applied before clickable, so only the icon's own bounds respond to taps,
            // not the 15dp margin around it.
            Image(
                painter = painterResource(R.drawable.ic_cancel),
                contentDescription = "Кнопка закрытия",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 15.dp, end = 15.dp)
                    .clickable { onClose() }
            )
        }
    }
}
