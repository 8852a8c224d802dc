/*
 * Renders the bonus amount card inside a Column: a caption, a numeric sum field and an animated
 * TripCountRow that shows only while state.driveways is non-null. The field is disabled while
 * loading. It turns red only when isSumError is set and the text is not blank, so an empty field
 * is never marked as an error.
 */
package ui.bonus.adding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.common.topPadding
import app.style.TextStyles
import app.ui3.TextFieldWithPlaceholder
import app.ui3.ThousandsFormatter
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

@Composable
internal fun ColumnScope.BonusCardContent(
    state: BonusAddingUiState,
    onValueChange: (String) -> Unit
) {
    Text(
        text = "Пополнение бонусов",
        style = TextStyles.caption,
        modifier = Modifier.topPadding()
    )

    // Built fresh from state.sum with the caret at the end, e.g. "1500" gets TextRange(4), so the
    // caret always sits after the last digit and no selection is kept. Edits hand only the text to
    // onValueChange. The ₽ sign is a trailing icon, not part of sum.
    TextFieldWithPlaceholder(
        text = TextFieldValue(state.sum, TextRange(state.sum.length)),
        onValueChange = { onValueChange(it.text) },
        modifier = Modifier
            .heightIn(min = 45.dp)
            .padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 20.dp)
            .fillMaxWidth(),
        label = state.sumPlaceholder,
        placeholder = state.sumPlaceholder,
        trailingIcon = { Text(text = "₽") },
        enabled = !state.isLoading,
        isError = state.isSumError && state.sum.isNotBlank(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        visualTransformation = ThousandsFormatter()
    )

    // The row fades in and out whenever driveways switches between null and non-null;
    // ErrorMessageContent needs the AnimatedVisibilityScope this gives it.
    AnimatedVisibility(visible = state.driveways != null) {
        ErrorMessageContent(state = state)
    }
}
