/*
 * Holds a text field's settings, visible only within its module, and when invoked as a decoration
 * box passes all of them, plus the inner text field, to TextFieldLayout under the name
 * TextFieldDecoration.
 */
package app.ui3

import app.ui3.TextFieldLayout as TextFieldDecoration
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape

internal class TextFieldContent constructor(
    val value: String,
    val enabled: Boolean,
    val placeholder: String,
    val isError: Boolean,
    val suffix: String,
    val helperText: String,
    val errorText: String,
    val visualTransformation: @Composable () -> Unit,
    val keyboardOptions: PaddingValues,
    val interactionSource: MutableInteractionSource,
    val textStyle: Shape,
    val singleLine: Boolean
) {
    // Decoration box content: places the inner text field inside the shared field decoration
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // The call is positional, so each argument follows constructor order, with innerTextField
        // slotted between visualTransformation and keyboardOptions; reordering either list can
        // change which slot receives a value.
        TextFieldDecoration(
            value,
            enabled,
            placeholder,
            isError,
            suffix,
            helperText,
            errorText,
            visualTransformation,
            innerTextField,
            keyboardOptions,
            interactionSource,
            textStyle,
            singleLine
        )
    }
}
