/*
 * Draws the two fields of a TwoTextFieldModel side by side as one joined input. Each field reads
 * its text and error from the model's state and passes edits to a callback together with the
 * model. On losing focus, each field reports the model's current text. The inner corners stay
 * square, and the fields are shifted slightly toward each other so that their borders overlap.
 */
package catalog

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.ui3.TextFieldComponent
import app.ui3.digitFormatTransformation

object TwoTextFieldScreen {
    @JvmStatic
    @Composable
    fun Content(
        state: TwoTextFieldModel,
        onLeftTextChanged: (TwoTextFieldModel, String) -> Unit,
        onLeftFocusLost: (String) -> Unit,
        onRightTextChanged: (TwoTextFieldModel, String) -> Unit,
        onRightFocusLost: (String) -> Unit,
        modifier: Modifier,
    ) {
        // remember keeps one interaction source across recompositions, so the focus state
        // collected from it stays continuous.
        val leftInteractionSource = remember { MutableInteractionSource() }
        val leftFocused = leftInteractionSource.collectIsFocusedAsState()

        val left = state.leftText.value
        // The left helper text is the error if one is set, otherwise the shared placeholder,
        // otherwise empty; for example, no error with placeholder "Price" gives "Price". The right
        // helper text is only the right error, or null.
        val leftText = state.leftError.value ?: state.placeholder ?: ""
        val isLeftError = state.leftError.value != null
        val right = state.rightText.value
        val rightText = state.rightError.value
        val isRightError = state.rightError.value != null

        val cornerRadius = 5.dp

        Row(
            modifier = modifier,
        ) {
            // Left field: the prefix goes to labelRight and the postfix to labelLeft, and only the
            // start corners are rounded.
            TextFieldComponent(
                text = left,
                onTextChanged = { onLeftTextChanged(state, it) },
                // The fields overlap slightly; a focused or erroneous left field is drawn above the right one
                modifier = Modifier
                    .weight(1f)
                    .offset(x = 0.6.dp)
                    .zIndex(if (!leftFocused.value && state.leftError.value == null) 0f else 2f)
                    .onFocusChanged { if (!it.isFocused) onLeftFocusLost(state.leftText.value) },
                externalText = leftText,
                labelRight = state.leftPrefix,
                placeholder = state.leftPlaceholder,
                labelLeft = state.leftPostfix,
                isError = isLeftError,
                maxLines = 1,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                interactionSource = leftInteractionSource,
                visualTransformation = if (state.useDigitFormat) digitFormatTransformation else VisualTransformation.None,
                shape = RoundedCornerShape(topStart = cornerRadius, bottomStart = cornerRadius),
                showClearIcon = false,
            )
            // The right field mirrors the left one but has no own interaction source and no
            // zIndex, so it stays on the default layer. Its -0.5dp offset against the left field's
            // +0.6dp makes their borders overlap.
            TextFieldComponent(
                text = right,
                onTextChanged = { onRightTextChanged(state, it) },
                modifier = Modifier
                    .weight(1f)
                    .offset(x = (-0.5).dp)
                    .onFocusChanged { if (!it.isFocused) onRightFocusLost(state.rightText.value) },
                externalText = rightText,
                labelRight = state.rightPrefix,
                placeholder = state.rightPlaceholder,
                labelLeft = state.rightPostfix,
                isError = isRightError,
                maxLines = 1,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                visualTransformation = if (state.useDigitFormat) digitFormatTransformation else VisualTransformation.None,
                shape = RoundedCornerShape(topEnd = cornerRadius, bottomEnd = cornerRadius),
                showClearIcon = false,
            )
        }
    }
}
