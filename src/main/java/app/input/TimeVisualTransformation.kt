/*
 * Inserts a colon after the first two typed characters when drawing the field. The offset mapping
 * moves the cursor past the colon without it ever being in the stored text.
 */
package app.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** Shows the typed digits "HHmm" as "HH:mm": the colon goes after the second digit. */
object TimeVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // For example, "1234" is shown as "12:34". Two characters or fewer are shown unchanged,
        // and the length is not limited here.
        val shown = if (text.length > 2) text.text.substring(0, 2) + ":" + text.text.substring(2) else text.text
        return TransformedText(AnnotatedString(shown), object : OffsetMapping {
            // Offsets after the second character move one place for the colon: original 3 becomes
            // 4, and shown 3, just after the colon, maps back to 2.
            override fun originalToTransformed(offset: Int) = if (offset > 2) offset + 1 else offset
            override fun transformedToOriginal(offset: Int) = if (offset > 2) offset - 1 else offset
        })
    }
}
