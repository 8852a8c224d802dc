/*
 * Draws a 48 dp square, clickable button with no padding, square corners and a see-through
 * background, and fills it with the shared content from ActionButtonComposables.buttonContent. All
 * drawing is handed to AppButton.
 */
package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color

@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The padding is zero, the corners are square and the background is transparent whether
    // enabled or disabled. Only the content shows.
    val contentPadding = PaddingValues(0.dp)
    val shape = RoundedCornerShape(0.dp)
    val colors = ButtonDefaults.buttonColors(
        containerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
    )
    AppButton(
        onClick = onClick,
        modifier = modifier
            .size(48.dp),
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding,
        content = ActionButtonComposables.buttonContent,
    )
}
