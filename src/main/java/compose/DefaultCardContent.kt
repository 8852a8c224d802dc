/*
 * Renders a card's comment section in a column: a title, a hint line, then a text field bound to
 * state.comment. Edits go only to onCommentChange, so the field shows new text only after the
 * caller updates the state it passes back in. The three pieces stack in call order.
 */
package compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.topPadding
import app.style.TextStyles
import app.ui3.TextFieldWithPlaceholder

@Composable
internal fun ColumnScope.DefaultCardContent(
    state: ServiceCommentUIState,
    onCommentChange: (String) -> Unit
) {

    BasicText(
        text = "\u041a\u043e\u043c\u043c\u0435\u043d\u0442\u0430\u0440\u0438\u0439 \u0434\u043b\u044f \u043c\u0430\u0441\u0442\u0435\u0440\u0430",
        modifier = Modifier
            .topPadding(0)
            .fillMaxWidth(),
        style = TextStyles.body
    )
    // The side padding indents the hint relative to the title, which spans the full width with no
    // side inset.
    BasicText(
        text = "\u0423\u0442\u043e\u0447\u043d\u0438\u0442\u0435 \u043a\u0430\u043a\u0438\u0435 \u0440\u0430\u0431\u043e\u0442\u044b \u043d\u0435\u043e\u0431\u0445\u043e\u0434\u0438\u043c\u043e \u0432\u044b\u043f\u043e\u043b\u043d\u0438\u0442\u044c",
        modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 10.dp),
        style = TextStyles.labelStyle
    )

    // The value and the change callback are passed by position, ahead of the named arguments.
    TextFieldWithPlaceholder(
        state.comment,
        onCommentChange,
        maxLines = 12,
        modifier = Modifier
            .fillMaxWidth()
            .topPadding(15),
    )
}
