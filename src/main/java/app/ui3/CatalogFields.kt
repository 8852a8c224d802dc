package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.style.TextStyles

// The catalog filters' fields: a text field with its helper text, digits grouped by thousands, and a
// dropdown of values.

/**
 * A text field whose helper text ([externalText]) shows above it, with text before ([labelRight])
 * and after ([labelLeft]) the value.
 */
@Composable
fun TextFieldComponent(
    text: String,
    onTextChanged: (String) -> Unit,
    modifier: Modifier,
    externalText: String?,
    labelRight: String?,
    placeholder: String?,
    labelLeft: String?,
    isError: Boolean,
    maxLines: Int,
    keyboardOptions: KeyboardOptions,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    visualTransformation: VisualTransformation,
    shape: RoundedCornerShape,
    showClearIcon: Boolean,
) = TextFieldWithLabel(
    text, onTextChanged, modifier, label = externalText, prefix = labelRight, placeholder = placeholder,
    suffix = labelLeft, isError = isError, maxLines = maxLines, keyboardOptions = keyboardOptions,
    interactionSource = interactionSource, visualTransformation = visualTransformation, shape = shape,
    trailingIcon = if (showClearIcon) {
        { Text("✕", Modifier.clickable { onTextChanged("") }, style = TextStyles.body) }
    } else null,
)

/** Shows "1500000" as "1 500 000"; the field's value keeps the bare digits. */
val digitFormatTransformation = VisualTransformation { text ->
    val digits = text.text
    val grouped = digits.reversed().chunked(3).joinToString(" ").reversed()
    TransformedText(AnnotatedString(grouped), object : OffsetMapping {
        // A space goes before each digit that has a multiple of three digits after it.
        override fun originalToTransformed(offset: Int) = offset + (1..minOf(offset, digits.length - 1)).count { (digits.length - it) % 3 == 0 }

        override fun transformedToOriginal(offset: Int) = (offset - grouped.take(offset).count { it == ' ' }).coerceIn(0, digits.length)
    })
}

/**
 * A field showing [currentValue] (or [hint] while empty) that opens the list of [items]; a tap on
 * one reports its position. A chosen value can be cleared.
 */
@Composable
fun DropdownField(
    isActive: Boolean,
    currentValue: String,
    items: List<String>,
    modifier: Modifier,
    onItemSelected: (Int) -> Unit,
    hint: String,
    onClearClick: () -> Unit,
    prefix: String?,
) {
    var expanded by remember { mutableStateOf(false) }
    Box(modifier) {
        TextFieldWithLabel(
            currentValue, {}, Modifier.fillMaxWidth().clickable(enabled = isActive) { expanded = true },
            label = hint, prefix = prefix.takeIf { currentValue.isNotEmpty() }, enabled = false,
            trailingIcon = if (currentValue.isNotEmpty()) {
                { Text("✕", Modifier.clickable(onClick = onClearClick), style = TextStyles.body) }
            } else null,
        )
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            items.forEachIndexed { index, item ->
                DropdownMenuItem(text = { Text(item) }, onClick = {
                    expanded = false
                    onItemSelected(index)
                })
            }
        }
    }
}
