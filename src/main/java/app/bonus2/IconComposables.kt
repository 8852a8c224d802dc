/*
 * Holds one reusable composable lambda that draws the done icon through LabeledIcon, inset ten dp
 * from the start edge.
 */
package app.bonus2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.zennetix.R
import app.ui3.LabeledIcon

object IconComposables {
    val ICON_CONTENT: @Composable () -> Unit = {
        LabeledIcon(
            icon = R.drawable.ic_done,
            modifier = Modifier.padding(start = 10.dp)
        )
    }
}
