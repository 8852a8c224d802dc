package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A confirmation dialog's buttons (`ConfirmDialogContent`), side by side at the dialog's end. */
@Composable
fun DialogButtonsRow(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) = Row(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.End),
    verticalAlignment = Alignment.CenterVertically,
    content = content
)

/** The left (cancel) button's title of [state]. */
@Composable
fun LeftButtonLabel(state: DeleteDialogStyle) = Text(state.leftButtonTitle, fontSize = state.buttonTextSize)

/** The right (confirm) button's title of [state]. */
@Composable
fun RightButtonLabel(state: DeleteDialogStyle) = Text(state.rightButtonTitle, fontSize = state.buttonTextSize)
