package app.common

import androidx.compose.ui.graphics.Color
import app.style.AppColors

/** A field's border: the primary colour while it has the focus, darker once filled, else the plain border. */
fun fieldBorderColor(focused: Boolean, text: String): Color = when {
    focused -> AppColors.primary
    text.isNotEmpty() -> AppColors.hint
    else -> AppColors.border
}
