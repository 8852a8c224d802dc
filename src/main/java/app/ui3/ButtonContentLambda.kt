/*
 * Holds every argument of a Material3 Button at construction and passes them on unchanged when
 * invoke runs inside a composition, so one button setup can be captured once and drawn later.
 */
package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * The content lambda runs in the Button's RowScope, so the children it emits are laid out side by
 * side inside the button.
 */
class ButtonContentLambda(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val shape: Shape,
    private val colors: ButtonColors,
    private val elevation: ButtonElevation?,
    private val contentPadding: PaddingValues,
    private val content: @Composable RowScope.() -> Unit
) {

    @Composable
    fun invoke() {
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            colors = colors,
            elevation = elevation,
            contentPadding = contentPadding,
            content = content
        )
    }
}
