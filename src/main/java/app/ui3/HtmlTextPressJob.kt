/*
 * Tap handling for HtmlText: it waits for taps in a pointer input scope and resolves each one
 * against the most recent text layout.
 */
package app.ui3

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

internal class HtmlTextPressJob(
    private val state: MutableState<TextLayoutResult?>,
    private val text: AnnotatedString,
    private val onClick: (String) -> Unit,
) {
    suspend fun run(
        scope: PointerInputScope
    ) {
        // Reports the annotation under the tapped character, if any.
        scope.detectTapGestures(
            onTap = { position ->
                state.value?.let { layoutResult ->
                    val offset = layoutResult.getOffsetForPosition(position)
                    // A zero-length range at the offset matches annotations that cover that
                    // character; when several overlap, only the first is reported.
                    text.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
                        onClick(annotation.item)
                    }
                }
            }
        )
    }
}
