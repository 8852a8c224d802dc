/*
 * Holds shared visual transformations and cursor offset mappings for text fields.
 * defaultTransformation is the same instance as thousandsTransformation. The mapping classes
 * convert positions between raw and displayed text using fixed tables, except LengthMapping, which
 * answers with whole-string lengths.
 */
package app.ui3

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.jvm.internal.Ref

object TextMappings {
    val thousandsTransformation =
        ThousandsFormatter()

    val defaultTransformation: VisualTransformation =
        thousandsTransformation

    val cache10: D1.l_2 =
        D1.l_2(10)

    val cache15 =
        StringFormat(15)

    val emptyState: VisualTransformation =
        GroupedDigitsTransformation()

    val symmetricOffsetMapping: OffsetMapping =
        SymmetricOffsetMapping()

    private class SymmetricOffsetMapping :
        OffsetMapping {
        override
        // Offset 6 becomes 4, and 4 maps back to 6; offsets 0 and 1 are unchanged.
        fun originalToTransformed(offset: Int) =
            when {
                offset > 3 -> offset - 2
                offset > 1 -> offset - 1
                else -> offset
            }

        override
        fun transformedToOriginal(offset: Int) =
            when {
                offset > 3 -> offset + 2
                offset > 1 -> offset + 1
                else -> offset
            }
    }

    class IndexMapping :
        OffsetMapping {
        override
        /**
         * Original 9 falls in 8..9 and becomes 6, 12 becomes 8, and 13 and 14 both become 9; above
         * 14 every offset shifts down by 5.
         */
        fun originalToTransformed(offset: Int) =
            when {
                offset in 0..1 -> 0
                offset in 2..3 -> 1
                offset in 4..5 -> offset - 2
                offset in 6..7 -> 4
                offset in 8..9 -> offset - 3
                offset in 10..11 -> 7
                offset == 12 -> offset - 4
                offset in 13..14 -> 9
                else -> offset - 5
            }

        override
        /**
         * Transformed 6 is in 5..7 and returns 9, which matches the forward case.
         */
        fun transformedToOriginal(offset: Int) =
            when {
                offset in 0..1 -> offset + 1
                offset in 2..4 -> offset + 2
                offset in 5..7 -> offset + 3
                offset in 8..9 -> offset + 4
                else -> offset + 5
            }
    }

    class LengthMapping(
        private val holder: Ref.ObjectRef<String>,
        private val text: AnnotatedString
    ) : OffsetMapping {
        override
        /**
         * The offset is ignored, so every cursor position lands at the end of text.
         */
        fun originalToTransformed(offset: Int) =
            text.text.length

        override
        fun transformedToOriginal(offset: Int) =
            holder.element.length
    }
}
