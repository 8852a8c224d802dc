package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.style.AppColors

/**
 * The screens' filled button: app.dialog's AppButton with a filled container (primaryButton, white
 * content) unless the caller passes colors.
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    colors: ButtonColors = appButtonColors(AppColors.primaryButton),
    shape: Shape = RoundedCornerShape(5.dp),
    contentPadding: PaddingValues = PaddingValues(horizontal = 20.dp, vertical = 12.dp),
    content: @Composable RowScope.() -> Unit,
) = app.dialog.AppButton(modifier, onClick, contentPadding, enabled, shape, colors, content)

/** Filled button colours: the container, its content, and a grey container with white content when disabled. */
@Composable
fun appButtonColors(containerColor: Color, contentColor: Color = Color.White): ButtonColors =
    ButtonColors(containerColor, contentColor, AppColors.disabledButton, Color.White)
