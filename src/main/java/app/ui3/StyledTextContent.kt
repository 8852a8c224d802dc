/*
 * Keeps styled text and its style so that callers can later draw it as a composable and receive
 * the text layout result through their own callback.
 */
package app.ui3

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

class StyledTextContent(val text: AnnotatedString, val textStyle: TextStyle) {
    @Composable
    operator fun invoke(localOnTextLayout: (TextLayoutResult) -> Unit) {
        BasicText(text = text, style = textStyle, onTextLayout = localOnTextLayout)
    }
}
