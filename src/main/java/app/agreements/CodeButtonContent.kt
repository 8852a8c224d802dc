/*
 * Draws the square accent-coloured button that confirms an entered code, showing the delete icon
 * content.
 */
package app.agreements

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.AppColors

/**
 * The AnimatedVisibilityScope receiver means this can only be called inside AnimatedVisibility
 * content, as codeInput does.
 */
@Composable
fun AnimatedVisibilityScope.CodeButtonContent(enabled: Boolean, code: String, onClick: () -> Unit) {
    val modifier = Modifier.size(54.dp, 51.dp)
    // The button enables only when the caller allows it and the code has exactly four characters,
    // so "123" or "12345" keeps it disabled.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && code.length == 4,
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent),
        content = buttonIconLambda
    )
}
