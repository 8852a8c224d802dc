package app.ui.text

import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints

/**
 * The measure policy of `MapContent.MapScreen`'s SubcomposeLayout: composes the text in one slot,
 * measures it within the constraints and places it at the top start, reporting its layout to
 * [onTextLayout].
 */
class InlineTextMeasurePolicy(
    private val text: AnnotatedString,
    private val style: TextStyle,
    private val onTextLayout: (TextLayoutResult) -> Unit,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        val placeables = scope.subcompose(Unit) {
            BasicText(text, style = style, onTextLayout = onTextLayout)
        }.map { it.measure(constraints) }
        val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
        val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
        return scope.layout(width, height) { placeables.forEach { it.place(0, 0) } }
    }
}
