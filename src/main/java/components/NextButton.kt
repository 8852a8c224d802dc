package components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui3.PrimaryButton

/** The step's "next" button: the kit's primary button, greyed out and inert while not [isEnabled]. */
@Composable
fun NextButton(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) = PrimaryButton(modifier, isEnabled, onClick, content = content)
