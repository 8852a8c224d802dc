/*
 * Lays out a text field from children tagged by layoutId. TextField and Container are required,
 * and Label, Prefix, Suffix, Trailing and Hint are optional. Widths are measured left to right,
 * with each slot getting what the start padding and earlier slots leave over, and the text field
 * takes the rest after the end padding. The container is then sized to the resulting box. All
 * slots except the label sit on one row below a band half of LabelSpacing tall.
 */
package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.offset
import kotlin.math.max

class TextFieldMeasurePolicy(
    private val paddingValues: PaddingValues,
    private val direction: LayoutDirection,
) : MeasurePolicy {
    /**
     * Children with any other layoutId are ignored; a missing TextField or Container makes first
     * throw.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val bottomPadding = paddingValues.calculateBottomPadding().roundToPx()
        val topPadding = paddingValues.calculateTopPadding().roundToPx()
        val startPadding = paddingValues.calculateStartPadding(direction).roundToPx()
        val endPadding = paddingValues.calculateEndPadding(direction).roundToPx()

        // Optional slots get zero minimums so they can be as small as their content.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        val labelPlaceable =
            measurables
                .find {
                    it.layoutId == "Label"
                }
                ?.measure(constraints = looseConstraints)

        // This is not the label's measured height but half of LabelSpacing, which sets a floor on
        // the row height.
        val labelTextHeight = LabelSpacing.roundToPx() / 2

        val prefixPlaceable =
            measurables
                .find {
                    it.layoutId == "Prefix"
                }
                ?.measure(constraints = looseConstraints)
        val prefixTextWidth = (prefixPlaceable?.width ?: 0) + startPadding
        val prefixTextHeight = max(labelTextHeight, prefixPlaceable?.height ?: 0)

        val suffixPlaceable =
            measurables
                .find {
                    it.layoutId == "Suffix"
                }
                ?.measure(constraints = looseConstraints.offset(horizontal = -prefixTextWidth))
        // Widths accumulate. With 16px start padding, a 20px prefix and no suffix this is 36, and
        // a 24px trailing icon then makes trailingWidth 60.
        val suffixTextWidth = prefixTextWidth + (suffixPlaceable?.width ?: 0)
        val suffixTextHeight = max(prefixTextHeight, suffixPlaceable?.height ?: 0)

        val trailingPlaceable =
            measurables
                .find {
                    it.layoutId == "Trailing"
                }
                ?.measure(constraints = looseConstraints.offset(horizontal = -suffixTextWidth))
        val trailingWidth = suffixTextWidth + (trailingPlaceable?.width ?: 0)

        // Continuing the example with maxWidth 300 and 16px end padding, the text field may use at
        // most 300 - 60 - 16 = 224px. minHeight is dropped so the field can stay as short as its
        // content.
        val textFieldConstraints =
            constraints
                .offset(
                    horizontal = -trailingWidth - endPadding,
                    vertical = -bottomPadding - topPadding
                )
                .copy(minHeight = 0)
        val textFieldPlaceable =
            measurables
                .first {
                    it.layoutId == "TextField"
                }
                .measure(
                    constraints = textFieldConstraints
                )
        // The hint shares the text field's width limit but may be narrower, and it is later drawn
        // on top of the text field.
        val hintPlaceable =
            measurables
                .find {
                    it.layoutId == "Hint"
                }
                ?.measure(
                    constraints = textFieldConstraints.copy(minWidth = 0)
                )

        val textFieldWidth = textFieldPlaceable.width + trailingWidth + endPadding
        // Example: half spacing 8, prefix 20, text field 24, hint 18 and 16px top and bottom
        // padding give 24 + 32 = 56.
        val textFieldHeight = max(
            suffixTextHeight,
            max(textFieldPlaceable.height, hintPlaceable?.height ?: 0)
        ) + topPadding + bottomPadding

        // Bounded to the computed box so the container covers the padding, slots and text field.
        val containerPlaceable =
            measurables
                .first {
                    it.layoutId == "Container"
                }
                .measure(
                    constraints =
                        Constraints(
                            minWidth = if (textFieldWidth != Constraints.Infinity) textFieldWidth else 0,
                            maxWidth = textFieldWidth,
                            minHeight = if (textFieldWidth != Constraints.Infinity) textFieldHeight else 0,
                            maxHeight = textFieldHeight
                        )
                )

        // Adds the half-spacing band above the container, so 56 becomes 64 in the example.
        val textFieldHeightWithLabel = LabelSpacing.roundToPx() / 2 + textFieldHeight

        return layout(width = textFieldWidth, height = textFieldHeightWithLabel) {
            // The container starts below half of the label spacing so the label overlaps its top edge.
            val containerTop = textFieldHeightWithLabel - textFieldHeight
            val contentTop = containerTop + topPadding
            containerPlaceable.place(x = 0, y = containerTop)
            labelPlaceable?.place(x = startPadding, y = 0)
            prefixPlaceable?.place(x = startPadding, y = contentTop)
            // The text field starts right after the prefix, and the hint is drawn at the same spot
            // over it.
            val textFieldX = startPadding + (prefixPlaceable?.width ?: 0)
            textFieldPlaceable.place(x = textFieldX, y = contentTop)
            hintPlaceable?.place(x = textFieldX, y = contentTop)
            suffixPlaceable?.place(x = textFieldX + textFieldPlaceable.width, y = contentTop)
            trailingPlaceable?.let {
                // The trailing slot is right-aligned against the end padding rather than placed
                // directly after the suffix.
                it.place(x = textFieldWidth - endPadding - it.width, y = contentTop)
            }
        }
    }
}
