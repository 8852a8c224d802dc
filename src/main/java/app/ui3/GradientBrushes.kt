/*
 * Two horizontal gradient brushes, built once, that end on the same color and differ only in their
 * start color.
 */
package app.ui3

import androidx.compose.ui.graphics.Brush
import app.style.AppColors

/**
 * Предопределенные градиенты
 */
object GradientBrushes {
    val primaryGradient = Brush.horizontalGradient(
        colors = listOf(
            AppColors.primaryGradientStart,
            AppColors.gradientEnd
        )
    )

    val secondaryGradient = Brush.horizontalGradient(
        colors = listOf(
            AppColors.secondaryGradientStart,
            AppColors.gradientEnd
        )
    )
}
