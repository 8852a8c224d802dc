package app.ui3

import androidx.compose.ui.text.SpanStyle
import app.style.AppColors

/** The span of a field's prefix drawn before its text (AnimatedTextContent): the kit's prefix colour, as the text field's own prefix. */
object SpanStyleHolder {
    val default = SpanStyle(color = AppColors.textSecondary)
}
