/*
 * The search header's field (EmployeeSearchSection.kt): the text it is handed, each edit reported,
 * the keyboard's search key dropping the focus it is handed, as the list's own search field does.
 */
package employee

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import app.ui3.TextFieldWithPlaceholder

@Composable
internal fun SearchInputField(value: String, onValueChange: (String) -> Unit, focusRequester: FocusManager) {
    var field by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
    if (field.text != value) field = TextFieldValue(value, TextRange(value.length))
    TextFieldWithPlaceholder(
        field,
        { field = it; if (it.text != value) onValueChange(it.text) },
        Modifier.fillMaxWidth(),
        label = "Поиск",
        placeholder = "ФИО, почта, телефон",
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { focusRequester.clearFocus() }),
    )
}
