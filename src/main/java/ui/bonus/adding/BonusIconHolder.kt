/*
 * Supplies a composable that draws a labeled card icon for the bonus screen.
 */
package ui.bonus.adding

import androidx.compose.runtime.Composable
import app.ui3.LabeledIcon
import ru.zennetix.R

object BonusIconHolder {
    val iconContent: @Composable () -> Unit = {
        LabeledIcon(
            R.drawable.pole_ic_card2
        )
    }
}
