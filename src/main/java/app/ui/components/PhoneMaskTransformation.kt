package app.ui.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** Shows up to ten typed digits as "+7 999 999 99 99"; the field keeps the bare digits. */
val phoneMaskTransformation = VisualTransformation { text ->
    val digits = text.text.take(10)
    // positions in "+7 999 999 99 99" after which each typed digit stands
    val ends = intArrayOf(4, 5, 6, 8, 9, 10, 12, 13, 15, 16)
    val out = StringBuilder("+7 ")
    digits.forEachIndexed { i, c -> if (i == 3 || i == 6 || i == 8) out.append(' '); out.append(c) }
    TransformedText(AnnotatedString(if (digits.isEmpty()) "" else out.toString()), object : OffsetMapping {
        override fun originalToTransformed(offset: Int) = if (digits.isEmpty()) 0 else if (offset == 0) 3 else ends[(offset - 1).coerceAtMost(digits.length - 1)]
        override fun transformedToOriginal(offset: Int) = ends.count { it <= offset }.coerceAtMost(digits.length)
    })
}
