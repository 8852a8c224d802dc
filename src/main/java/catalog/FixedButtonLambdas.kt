/*
 * Compact button content: a bare 14dp icon and a single-line offer label.
 */
package catalog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import app.ui3.LabeledIcon
import ru.zennetix.R

object FixedButtonLambdas {
    /**
     * Icon only, with no label and the default content scale.
     */
    val iconButton: @Composable RowScope.() -> Unit = {
        LabeledIcon(R.drawable.ic_call, Modifier.size(14.dp))
    }
    /**
     * maxLines = 1 with ellipsis keeps the label on one line and truncates it when the row is
     * narrower than the text.
     */
    val offerButton: @Composable RowScope.() -> Unit = {
        BasicText(
            "Получить предложение",
            style = TextStyles.labelStyle.copy(color = Color.White),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
