/*
 * Renders the phone-transfer section inside a column: a heading, then a single-line labeled text
 * field bound to state.query whose edits are handed to onPhoneChange. The caller owns the query
 * state, so the field shows only what the caller stores back after each change.
 */
package app.bonus2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.common.bottomPadding
import app.common.topPadding
import app.style.TextStyles
import app.ui3.TextFieldWithLabel
import app.ui3.TextMappings

@Composable
fun ColumnScope.PhoneInputCard(state: ContactListUiState, onPhoneChange: (TextFieldValue) -> Unit) {
    // Zero top padding keeps the heading directly above the field.
    BasicText(
        text = "Перевод бонусов по номеру телефона",
        modifier = Modifier.topPadding(0f),
        style = TextStyles.body
    )
    // Free text with word capitalization lets names be typed as well as numbers; when state.isName
    // is false the text is shown through TextMappings.cache15, otherwise unchanged. Label and
    // placeholder share the same prompt.
    TextFieldWithLabel(
        field = state.query,
        onValueChange = onPhoneChange,
        modifier = Modifier
            .bottomPadding(15f)
            .fillMaxWidth(1f),
        label = "Введите номер или имя",
        placeholder = "Введите номер или имя",
        maxLines = 1,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        visualTransformation = if (!state.isName) TextMappings.cache15 else VisualTransformation.None
    )
}
