/*
 * Holds one composable lambda that draws ic_block_post through LabeledIcon.
 */
package app.ui3

import androidx.compose.runtime.Composable
import ru.zennetix.R

val iconContent: @Composable () -> Unit = {
    LabeledIcon(R.drawable.ic_block_post)
}
