package app.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.AppColors

/**
 * Outlined button with no elevation, a 2dp border and 5dp corners. contentPadding defaults to
 * zero, so callers must pass padding when the label needs room.
 */
@Composable
fun AppButton(
    modifier: Modifier,
    onClick: () -> Unit,
    contentPadding: PaddingValues = PaddingValues(),
    content: @Composable RowScope.() -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(5.dp),
        // Transparent container; only the content color is overridden
        colors = ButtonDefaults.textButtonColors(
            contentColor = AppColors.buttonContent
        ),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
        border = BorderStroke(2.dp, AppColors.buttonBorder),
        contentPadding = contentPadding,
        content = content
    )
}
