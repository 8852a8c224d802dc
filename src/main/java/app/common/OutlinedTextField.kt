package app.common

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ui3.TextFieldShape
import app.ui3.TextFieldWithPlaceholder

/** The outline of the form's editable field (the add-vehicle mileage). */
val OutlinedFieldStyle: RoundedCornerShape = RoundedCornerShape(10.dp)

/**
 * The kit's outlined field with a floating label over a String: the cursor is kept here while the text comes from
 * the caller; [style] is the outline's shape.
 */
@Composable
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    enabled: Boolean = true,
    isError: Boolean = false,
    maxLines: Int = 1,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    style: RoundedCornerShape = TextFieldShape,
) {
    var field by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
    val shown = if (field.text == value) field else TextFieldValue(value, TextRange(value.length))
    TextFieldWithPlaceholder(
        shown, { field = it; if (it.text != value) onValueChange(it.text) }, modifier, label, placeholder,
        enabled = enabled, isError = isError, maxLines = maxLines, keyboardOptions = keyboardOptions,
        interactionSource = interactionSource, shape = style,
    )
}
