/*
 * Wraps the Material3 Button with app defaults: a 5dp rounded shape, text-button colors, no
 * elevation, zero content padding, and a fixed 2dp AppColors.buttonBorder outline.
 */
package app.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.style.AppColors

/**
 * Only the shape, colors, padding and enabled flag can be changed by callers. Elevation and border
 * are fixed, so a caller's colors change the fill and text but never remove the outline.
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    contentPadding: PaddingValues = PaddingValues(),
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(5.dp),
    colors: ButtonColors = ButtonDefaults.textButtonColors(contentColor = AppColors.buttonContent),
    content: @Composable RowScope.() -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        // Transparent container unless the caller passes colors; only the content color is overridden
        colors = colors,
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
        border = BorderStroke(2.dp, AppColors.buttonBorder),
        contentPadding = contentPadding,
        content = content
    )
}
