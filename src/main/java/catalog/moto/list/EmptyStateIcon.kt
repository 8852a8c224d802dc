/*
 * Draws a tappable backup icon that calls onRetry; the inner 10dp padding sits inside the
 * clickable, so the touch area includes it, while the end padding stays outside.
 */
package catalog.moto.list

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.LabeledIcon
import app.common.clickableWithAlpha
import ru.zennetix.R

@Composable
fun EmptyStateIcon(onRetry:()->Unit) {
        LabeledIcon(
            icon = R.drawable.ic_backup,
            modifier = Modifier
                .padding(end = 10.dp)
                .clickableWithAlpha(true, onRetry)
                .padding(10.dp)
        )
}
