/*
 * Builds the body that Card hands to DefaultCard: a Row with the text and, only when onClick is
 * set, an icon, followed by the caller's content below it. The function is not composable itself;
 * it only captures its arguments in a ColumnScope lambda that runs when DefaultCard invokes it.
 */
package app.vehicle2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.clickableWithAlpha
import app.common.topPadding
import app.style.TextStyles
import app.ui3.LabeledIcon

internal fun defaultCardContent(
    content: @Composable () -> Unit,
    text: String,
    onClick: (() -> Unit)?,
    iconRes: Int,
    enabled: Boolean
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.topPadding(0)
    ) {
        // Weight 1 with fill makes the text take all the width the icon leaves, which pushes the
        // icon to the row's end.
        BasicText(
            text = text,
            modifier = Modifier.weight(1f, fill = true),
            style = TextStyles.body
        )
        // The trailing icon is only shown when the card is clickable
        if (onClick != null) {
            LabeledIcon(
                icon = iconRes,
                modifier = Modifier
                    .clickableWithAlpha(enabled, onClick)
                    .size(22.dp)
            )
        }
    }
    content()
}
