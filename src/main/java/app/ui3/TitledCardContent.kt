/*
 * Builds, rather than draws, a card body. The returned ColumnScope lambda is meant for a
 * column-like container, which runs it to place the optional title and the content between two 15
 * dp spacers.
 */
package app.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.TextStyles

/**
 * Card body: an optional title followed by the given content, framed by vertical spacing.
 */
fun TitledCardContent(
    title: String?,
    content: @Composable () -> Unit
): @Composable ColumnScope.() -> Unit = {
    Spacer(modifier = Modifier.height(15.dp))
    if (title != null) {
        // A null title drops this text and its padding, leaving only the spacers around the
        // content.
        BasicText(
            text = title,
            modifier = Modifier.padding(20.dp, 5.dp, 20.dp, 15.dp),
            style = TextStyles.cardTitle
        )
    }
    content()
    Spacer(Modifier.height(15.dp))
}
