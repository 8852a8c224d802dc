/*
 * Gives ButtonLabelContent as row content for a button's label slot.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ButtonLabelComposables {
    val buttonLabel: @Composable RowScope.() -> Unit = ButtonLabelContent
}
