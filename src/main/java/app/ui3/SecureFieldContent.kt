/*
 * Holds a secure field's settings and, when invoked as a decoration box, hands them with the inner
 * text field to TextFieldLayout, imported under the name TextFieldDecoration.
 */
package app.ui3

import app.ui3.TextFieldLayout as TextFieldDecoration
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.TextFieldValue

class SecureFieldContent constructor(
    val text: TextFieldValue,
    val label: String,
    val enabled: Boolean,
    val supportingText: String,
    val innerField: @Composable () -> Unit,
    val keyboardOptions: PaddingValues,
    val interactionSource: MutableInteractionSource,
    val colors: Shape
) {
    // Decoration box content: always enabled and single line, without suffix or error text
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // Arguments are positional; besides the constructor values, two literal true values and
        // two nulls are fixed here, and only the text string of the TextFieldValue is passed.
        TextFieldDecoration(
            text.text,
            true,
            label,
            enabled,
            null,
            supportingText,
            null,
            innerField,
            innerTextField,
            keyboardOptions,
            interactionSource,
            colors,
            true
        )
    }
}
