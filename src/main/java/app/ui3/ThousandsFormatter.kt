/*
 * Displays text with a space before each group of three characters counted from the end, and maps
 * cursor offsets through the raw and formatted strings.
 */
package app.ui3

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.jvm.internal.Ref

class ThousandsFormatter : VisualTransformation {
    override
    fun filter(text: AnnotatedString): TransformedText {
        val holder = Ref.ObjectRef<String>()
        holder.element = text.text
        // For "1234567", index starts at 4 and gives "1234 567", then 1 gives "1 234 567", then -2
        // stops the loop. Text of three or fewer characters stays unchanged.
        var index: Int = text.text.length - 3

        // Вставляет пробел через каждые три символа с конца
        while (index > 0) {
            holder.element = holder.element.replaceRange(
                index,
                index,
                " "
            ).toString()
            index -= 3
        }

        return TransformedText(
            AnnotatedString(holder.element),
            ThousandsOffsetMapping(holder, text)
        )
    }

    private class ThousandsOffsetMapping(
        private val holder: Ref.ObjectRef<String>,
        private val text: AnnotatedString
    ) : OffsetMapping {
        override
        /**
         * Every offset maps to the formatted length, so the cursor sits at the end of the
         * displayed text.
         */
        fun originalToTransformed(offset: Int) =
            holder.element.length

        override
        fun transformedToOriginal(offset: Int) =
            text.text.length
    }
}
