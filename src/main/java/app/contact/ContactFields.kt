package app.contact

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/** The company forms' text fields, in the form their cards call the kit's fields. */
@Composable
internal fun TextFieldWithPlaceholder(
    value: String, onValueChange: (String) -> Unit, modifier: Modifier, label: String? = null, placeholder: String? = null,
    trailing: (@Composable () -> Unit)? = null, enabled: Boolean = true, isError: Boolean = false, maxLines: Int = 1,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default, visualTransformation: VisualTransformation = VisualTransformation.None,
) = app.ui3.TextFieldWithLabel(
    value, onValueChange, modifier, label = label, placeholder = placeholder, trailingIcon = trailing, enabled = enabled,
    isError = isError, maxLines = maxLines, keyboardOptions = keyboardOptions, visualTransformation = visualTransformation,
)

@Composable
internal fun TextFieldWithLabel(
    value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier, label: String? = null,
    placeholder: String? = null, enabled: Boolean = true, maxLines: Int = 1, keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) = app.ui3.TextFieldWithPlaceholder(
    value, onValueChange, modifier, label = label, placeholder = placeholder, enabled = enabled, maxLines = maxLines,
    keyboardOptions = keyboardOptions,
)
