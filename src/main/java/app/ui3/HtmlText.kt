/*
 * Shows an AnnotatedString and turns taps into callbacks that carry the string annotation under
 * the tapped character. BasicText writes each new layout into a remembered state, and
 * HtmlTextPressJob reads that state on every tap to map the touch point to a character offset.
 */
package app.ui3

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import app.style.TextStyles.Companion.regular as baseTextStyle

@Composable
@JvmName("HtmlText")
fun HtmlText(
    text: AnnotatedString,
    onClick: (String) -> Unit,
    modifiers: Modifier,
    fontColor: Color = Color.Black,
    styles: Map<String, InlineTextContent>
) {
    // Stays null until the first layout pass, so taps that arrive before then do nothing.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // The gesture handler restarts only when onClick or text changes.
    val pressIndicator = Modifier.pointerInput(onClick, text) {
        HtmlTextPressJob(layoutResult, text, onClick).run(this)
    }
    BasicText(
        text = text,
        modifier = modifiers.then(pressIndicator),
        style = baseTextStyle.copy(
            color = fontColor
        ),
        onTextLayout = { layoutResult.value = it },
        inlineContent = styles
    )
}
