/*
 * Defines reusable button content that draws a single LabeledIcon with the delete drawable.
 */
package app.agreements

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui3.LabeledIcon
import ru.zennetix.R

val buttonIconLambda: @Composable RowScope.() -> Unit = {
    LabeledIcon(icon = R.drawable.delete)
}
