/*
 * Renders a full-width white button with a dashed accent-colored border, packaged as a callable
 * object. The constructor captures the form state, a FocusManager and a dismiss callback, and
 * calling the instance with an AnimatedVisibilityScope emits the button, whose content comes from
 * ComposableLambdas.attachButtonContent.
 */
package app.contact.form

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Button
import app.style.AppColors.accent as AccentColor
import app.contact.form.SpareRequestUIState as SpareRequestUiState

class AnimatedDashedBox(
    val state: SpareRequestUiState,
    val focusManager: FocusManager,
    val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) = with(scope) {
        // The button is disabled while state.loading is true. A click clears focus before calling
        // onDismiss. Both container colors are white, so the background looks the same whether the
        // button is enabled or disabled.
        Button(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 5.dp)
                .dashedBorder(2, 1, 5.dp, AccentColor)
                .fillMaxWidth(),
            enabled = !state.loading,
            onClick = {
                focusManager.clearFocus()
                onDismiss()
            },
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.White,
                disabledContainerColor = Color.White,
            ),
            content = ComposableLambdas.attachButtonContent,
        )
    }
}
