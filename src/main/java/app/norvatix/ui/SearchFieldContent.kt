/*
 * Builds the card's column content: a title, a dropdown that reports the chosen type index, and a
 * text field whose placeholder, keyboard, capitalization and display mask follow the current
 * search mode. Typed text goes to onTextChanged, while a local TextFieldValue keeps the cursor;
 * the state object remains the source of the text. The field is disabled only while loading with
 * non-blank text, and the IME search action clears focus and runs onAction unless a load is in
 * progress.
 */
package app.norvatix.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.common.horizontalPadding
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.norvatix.ui.ParkingClientState.ParkingSearchMode
import app.style.TextStyles
import app.ui3.DropdownField
import app.ui3.TextFieldWithPlaceholder
import app.ui.components.phoneMaskTransformation
import app.ui3.textFieldContentPadding

/** Card content: title, type selector and the search field. */
fun SearchFieldContent(
    state: ParkingClientState,
    onIndexChange: (Int) -> Unit,
    focusManager: FocusManager,
    onAction: () -> Unit,
    onTextChanged: (String) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    BasicText(
        "Поиск контрагента",
        Modifier.horizontalPadding(0),
        style = TextStyles.title,
    )
    DropdownField(
        true,
        state.selectedType,
        state.types,
        Modifier.padding(start = 20.dp, top = 5.dp, end = 20.dp),
        onItemSelected = onIndexChange,
        hint = "Искать по",
        onClearClick = {},
        prefix = null,
    )
    var fieldValue by remember {
        // The cursor starts at the end of the text, so "A123" gives TextRange(4). This value is
        // remembered only once; whenever state.searchText differs from the typed text, for example
        // after an external clear, the next line shows a fresh value with the cursor again at the
        // end.
        mutableStateOf(TextFieldValue(state.searchText, TextRange(state.searchText.length)))
    }
    val shownValue = if (fieldValue.text == state.searchText) fieldValue
    else TextFieldValue(state.searchText, TextRange(state.searchText.length))
    TextFieldWithPlaceholder(
        shownValue,
        { fieldValue = it; onTextChanged(it.text) },
        Modifier.padding(horizontal = 20.dp, vertical = 5.dp).fillMaxWidth(),
        enabled = !(state.isLoading && state.searchText.isNotBlank()),
        placeholder = when (state.mode) {
            // This when has no else branch, so the compiler requires a placeholder for every
            // search mode.
            ParkingSearchMode.CAR_NUMBER -> "Полностью номер с регионом"
            ParkingSearchMode.PHONE -> "+7 999 999 99 99"
            ParkingSearchMode.MIN_6_CHARS -> "Не менее 6 символов"
            ParkingSearchMode.MIN_3_CHARS -> "Начните вводить от 3х символов"
        },
        contentPadding = textFieldContentPadding(vertical = 10.dp),
        keyboardOptions = KeyboardOptions(
            keyboardType = when (state.mode) {
                // Only phone mode gets the phone keypad; the other modes use the URI keyboard
                // layout.
                ParkingSearchMode.PHONE -> KeyboardType.Phone
                else -> KeyboardType.Uri
            },
            capitalization = when (state.mode) {
                // Word capitalization applies only to the 3-character mode; the other modes
                // capitalize every character.
                ParkingSearchMode.MIN_3_CHARS -> KeyboardCapitalization.Words
                else -> KeyboardCapitalization.Characters
            },
            imeAction = ImeAction.Search,
        ),
        keyboardActions = KeyboardActions(
            onSearch = {
                focusManager.clearFocus()
                if (!state.isLoading) onAction()
            }
        ),
        visualTransformation = when (state.mode) {
            // Only phone mode is shown through phoneMaskTransformation; onTextChanged still
            // receives the field's raw text.
            ParkingSearchMode.PHONE -> phoneMaskTransformation
            else -> VisualTransformation.None
        },
        trailingIcon = SearchIconContent(state, focusManager, onAction),
    )
}
