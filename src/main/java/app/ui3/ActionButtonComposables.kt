/*
 * Keeps one composable row content, a LabeledIcon of the back drawable labelled «Назад», created
 * once.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import ru.zennetix.R

/** ActionButton's content: the back arrow. */
object ActionButtonComposables {
    val buttonContent: @Composable RowScope.() -> Unit = { LabeledIcon(R.drawable.back_icon, label = "Назад") }
}
