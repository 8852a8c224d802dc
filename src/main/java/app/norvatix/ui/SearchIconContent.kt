package app.norvatix.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import ru.zennetix.R
import app.ui3.LabeledIcon

/** Trailing search icon; dimmed and not clickable while a search is loading. */
fun SearchIconContent(
    state: ParkingClientState,
    focusManager: FocusManager,
    onAction: () -> Unit,
): @Composable () -> Unit = {
    LabeledIcon(
        R.drawable.ic_search,
        Modifier
            .clickable(
                enabled = !state.isLoading,
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(radius = 16.5.dp),
                onClick = {
                    focusManager.clearFocus()
                    onAction()
                },
            )
            .alpha(if (state.isLoading) 0.5f else 1f)
            .padding(10.dp),
        colorFilter = ColorFilter.tint(Color.Black),
    )
}
