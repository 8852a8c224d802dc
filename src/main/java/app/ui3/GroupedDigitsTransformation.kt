/*
 * Formats raw input for display only, inserting dots after the first and second pairs of
 * characters while the stored text stays unchanged.
 */
package app.ui3

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class GroupedDigitsTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        var index = 0
        var char = ""
        for (char_ in text.text) {
            char += "$char_"
            // A dot follows the second and the fourth character
            if (index < 4 && index % 2 == 1) {
                char += "."
            }
            index += 1
        }
        // For example "123456" becomes "12.34.56", and "12" already shows a trailing dot as "12.".
        return TransformedText(AnnotatedString(char), TextMappings.symmetricOffsetMapping)
    }
}
