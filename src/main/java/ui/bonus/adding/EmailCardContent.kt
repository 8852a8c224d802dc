/*
 * Renders the receipt e-mail card inside a Column: a caption and an e-mail field that is disabled
 * while loading and marked as an error only for non-blank text. The field keeps its own
 * TextFieldValue so the caret and selection survive edits, while state.email stays the source of
 * the text.
 */
package ui.bonus.adding

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.common.topPadding
import app.style.TextStyles
import app.ui3.TextFieldWithPlaceholder
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

@Composable
internal fun ColumnScope.EmailCardContent(
    state: BonusAddingUiState,
    onValueChange: (String) -> Unit
) {
    Text(
        text = "Чек отправим на e-mail",
        style = TextStyles.caption,
        modifier = Modifier.topPadding()
    )

    // remember has no key, so this holds the value the user last typed; each edit stores it here
    // and sends only the text upward through onValueChange.
    var emailFieldValue by remember { mutableStateOf(TextFieldValue(state.email, TextRange(state.email.length))) }
    // While the typed text equals state.email, the stored value is shown, so a caret placed
    // mid-word stays where it is.
    val shownEmailValue = if (emailFieldValue.text == state.email) {
        emailFieldValue
    } else {
        TextFieldValue(state.email, TextRange(state.email.length))
    }

    TextFieldWithPlaceholder(
        text = shownEmailValue,
        onValueChange = {
            emailFieldValue = it
            onValueChange(it.text)
        },
        modifier = Modifier
            .padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 20.dp)
            .fillMaxWidth(),
        label = "Электронная почта для чека",
        placeholder = "Электронная почта для чека",
        enabled = !state.isLoading,
        isError = state.isEmailError && state.email.isNotBlank(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done)
    )
}
