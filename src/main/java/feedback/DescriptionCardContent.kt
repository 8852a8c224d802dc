/*
 * Draws the description card: a heading, a hint and a multi-line text field bound to
 * state.comment. The field is disabled while loading and shows commentError. A local
 * TextFieldValue keeps the cursor and selection, while FeedbackUiState holds only the text.
 */
package feedback

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import app.common.fieldPadding
import app.ui3.TextFieldWithPlaceholder

@Composable
fun ColumnScope.DescriptionCardContent(state: FeedbackUiState, onDescriptionChanged: (String) -> Unit) {
    Column(
        Modifier.animateContentSize(),
        Arrangement.Top,
        Alignment.Start,
    ) {
        BasicText(
            "Опишите проблему",
            Modifier.padding(top = 0.dp),
            style = TextStyles.body,
        )
        BasicText(
            "Опишите ситуацию как можно подробнее, чтобы разработчики смогли устранить ошибку в приложении в кратчайшие сроки",
            Modifier.padding(top = 0.dp),
            style = TextStyles.labelStyle,
        )
        // remember keeps the cursor and selection across recompositions, and the cursor starts at
        // the end of the current comment.
        var fieldValue by remember { mutableStateOf(TextFieldValue(state.comment, TextRange(state.comment.length))) }
        // When state.comment was changed elsewhere, the state text is shown with the cursor at its
        // end. Otherwise the local value is kept so the selection is not reset. Example: local
        // "abc" with the cursor at 1 and state "abc" keeps the cursor at 1; if state becomes "",
        // the field shows "" with the cursor at 0.
        val shownValue = if (fieldValue.text == state.comment) fieldValue else TextFieldValue(state.comment, TextRange(state.comment.length))
        TextFieldWithPlaceholder(
            shownValue,
            { fieldValue = it; onDescriptionChanged(it.text) },
            Modifier.fieldPadding(15.dp).fillMaxWidth(),
            label = state.commentLabel,
            placeholder = "Начните вводить",
            enabled = !state.loading,
            isError = state.commentError,
            maxLines = Int.MAX_VALUE,
        )
    }
}
