/*
 * Lays out the body of a confirm dialog from a DeleteDialogStyle: a title, a subtitle, an optional
 * description, then a row with a cancel card and a confirm card. The cards only forward clicks to
 * the callbacks, so closing the dialog is left to the caller.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.dialogButtonColors
import app.style.TextStyles as AppTypography

@Composable
internal fun ConfirmDialogContent(
    state: DeleteDialogStyle,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) = Column(modifier = Modifier.padding(20.dp)) {
    //--- заголовок окна
    Text(
        text = state.title,
        style = AppTypography.title
    )
    //--- описание окна
    Text(
        text = state.subtitle,
        style = AppTypography.body,
        modifier = Modifier.padding(top = 10.dp)
    )
    //--- описание окна
    state.description?.let {
        // Shown only when description is non-null, so a dialog without one ends its text after the
        // subtitle.
        Text(
            text = it,
            style = AppTypography.body,
            modifier = Modifier.padding(top = 20.dp)
        )
    }

    //--- кнопки действий (внизу окна)
    DialogButtonsRow(
        modifier = Modifier.padding(top = 20.dp)
    ) {
        ClickableCard(
            modifier = Modifier,
            enabled = true,
            onClick = onCancel,
            colors = dialogButtonColors(state.leftButtonStyle),
            shape = RoundedCornerShape(5.dp),
            content = { LeftButtonLabel(state) }
        )
        // Unlike the left card, this one passes no modifier or shape, so ClickableCard's defaults
        // apply to it.
        ClickableCard(
            enabled = true,
            onClick = onConfirm,
            colors = dialogButtonColors(state.rightButtonStyle),
            content = { RightButtonLabel(state) }
        )
    }
}
