/*
 * Two text-field entry points that both end in TextFieldWithPlaceholder: ValueInputField turns
 * singleLine into a maxLines limit, and StringInputField adapts a plain String by keeping its own
 * TextFieldValue for cursor and selection.
 */
package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** The search fields' text field (SearchDialogKt): the app's outlined field with its placeholder and label. */
@Composable
fun ValueInputField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    label: String?,
    placeholder: String?,
    trailingIcon: (@Composable () -> Unit)?,
    singleLine: Boolean,
    isError: Boolean,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    contentPadding: PaddingValues,
) = TextFieldWithPlaceholder(
    value, onValueChange, modifier, label, placeholder, trailingIcon,
    isError = isError, maxLines = if (singleLine) 1 else Int.MAX_VALUE,
    keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, contentPadding = contentPadding,
)

/** [ValueInputField] over a String: the cursor and selection are kept here while the text comes from the caller. */
@Composable
fun StringInputField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    label: String?,
    placeholder: String?,
    trailingIcon: (@Composable () -> Unit)?,
    singleLine: Boolean,
    isError: Boolean,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    contentPadding: PaddingValues,
) {
    // Remembered once per call site and started with the cursor after the last character, e.g.
    // "abc" gives TextRange(3).
    var field by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
    // When the caller's text differs from the held text, the held selection is dropped and the
    // cursor goes to the end; otherwise selection and composition survive recomposition.
    val shown = if (field.text == value) field else TextFieldValue(value, TextRange(value.length))
    // Every edit, cursor moves included, is stored locally, but onValueChange fires only when the
    // text differs from the caller's value, so selection-only changes never reach the caller.
    ValueInputField(shown, { field = it; if (it.text != value) onValueChange(it.text) }, modifier, label, placeholder,
        trailingIcon, singleLine, isError, keyboardOptions, keyboardActions, contentPadding)
}
