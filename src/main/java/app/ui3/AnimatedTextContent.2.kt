/*
 * Renders one line of text inside an animated content scope, optionally layered over a composable
 * prefix and preceded by a styled text prefix. The constructor fixes the prefix, initial text,
 * padding and style, and Render is called with each content value. Render picks between a prefixed
 * annotated string and plain text, and both branches share the same padding, style and
 * single-line, non-wrapping layout.
 */
package app.ui3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

class AnimatedTextContent(
    private val prefixContent: @Composable (() -> Unit)?,
    private val prefix: String?,
    private val initialText: String?,
    private val contentPadding: PaddingValues,
    private val textStyle: TextStyle
) {
    @Composable
    fun AnimatedContentScope.Render(
        content: String
    ) {
        Box(contentAlignment = Alignment.CenterStart) {
            // Box draws later children on top, so the text that follows is drawn over this prefix
            // content, both aligned to the start.
            prefixContent?.invoke()
            // The styled prefix is shown only once the text differs from the initial one
            if (prefix != null && content.isNotEmpty() && content != (initialText ?: "")) {
                // A null initialText is compared as an empty string, so any non-empty content gets
                // the prefix; e.g. prefix "+" and content "12" give "+12" with only "+" in the
                // SpanStyleHolder.default span.
                val annotatedString = buildAnnotatedString {
                    withStyle(SpanStyleHolder.default) {
                        append(prefix)
                    }
                    append(content)
                }
                BasicText(
                    text = annotatedString,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(contentPadding),
                    style = textStyle,
                    softWrap = false,
                    maxLines = 1
                )
                // Box is inline, so this returns from Render itself and skips the plain BasicText
                // below; without it both texts would draw on top of each other.
                return
            }
            // Reached when there is no prefix, the content is empty, or the content still equals
            // the initial text.
            BasicText(
                text = AnnotatedString(content),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(contentPadding),
                style = textStyle,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}
