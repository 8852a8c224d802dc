/*
 * Provides button content as a composable function object: a box at least 30 dp tall holding a
 * centered white label and, while the dialog state's showTimer is true, a countdown timer pinned
 * to the right edge. The timer's completion, not a tap, is what calls onClick.
 */
package app.blockpost

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import app.ui3.CountdownTimer
import app.blockpost.OpenBarrierDialogUIState as BarrierDialogState

class ParkingActionButtonContent(
    val state: BarrierDialogState,
    val onClick: () -> Unit
) : @Composable
    ((RowScope) -> Unit) {
    @Composable
    override fun invoke(scope: RowScope) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 30.dp)
        ) {

            Text(
                "Открыть",
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                style = TextStyles.labelStyle
            )

            // State is read each time the content is invoked, so the timer appears and disappears
            // with showTimer; its onCompleted closes over the callback given to the constructor.
            if (state.showTimer) {
                CountdownTimer(
                    modifier = Modifier
                        .align(Alignment.CenterEnd),
                    onCompleted = {
                        onClick()
                    }
                )
            }
        }
    }
}
