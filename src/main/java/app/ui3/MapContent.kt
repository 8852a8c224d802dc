/*
 * Lays out an annotated string by handing the text, the style and the layout callback to
 * InlineTextMeasurePolicy, then runs that policy in a SubcomposeLayout.
 */
package app.ui3

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import app.ui.text.InlineTextMeasurePolicy

object MapContent{

    @Composable
    @JvmStatic
    fun MapScreen(
        text: AnnotatedString,
        modifier: Modifier = Modifier,
        style: TextStyle,
        onTextLayout: (TextLayoutResult) -> Unit = remember { { _ -> } },
        inlineContent: Map<String, InlineTextContent> = emptyMap()
    ){
        // The text is measured through subcomposition
        val measurePolicy = remember(text, style, inlineContent, onTextLayout) {
            // The policy is rebuilt only when one of its keys changes. The default no-op
            // onTextLayout is itself remembered, so its identity stays stable and does not force a
            // new policy on each recomposition.
            InlineTextMeasurePolicy(text, style, onTextLayout)
        }
        SubcomposeLayout(modifier = modifier, measurePolicy = measurePolicy)
    }

}
