/*
 * Builds a composable lambda that stacks a white backdrop, a white-to-transparent fade and the
 * search card in one Box. The Box is shifted vertically by the scroll connection's animated value,
 * rounded to whole pixels. Because the Box takes its intrinsic minimum height, the card's height
 * sets the size that the two spacers fill. State and callbacks pass straight through to
 * SearchFieldContent.
 */
package app.norvatix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.common.horizontalPadding
import app.ui3.DefaultCard
import app.ui3.DragScrollConnection
import kotlin.math.roundToInt

/** Search card over a solid backdrop whose bottom 40dp fade out. */
fun SearchBarContent(
    scrollConnection: DragScrollConnection,
    state: ParkingClientState,
    onIndexChange: (Int) -> Unit,
    focusManager: FocusManager,
    onAction: () -> Unit,
    onTextChanged: (String) -> Unit,
): @Composable () -> Unit = {
    Box(
        Modifier
            .offset { IntOffset(x = 0, y = scrollConnection.state.animatable.floatValue.roundToInt()) }
            .height(IntrinsicSize.Min)
    ) {
        // The 40dp bottom padding makes the solid white stop exactly where the gradient strip
        // begins, so the two never overlap.
        Spacer(
            Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(bottom = 40.dp)
                .background(Color.White, RectangleShape)
        )
        // Drawn after the backdrop and aligned to the bottom, this strip fades from white to
        // transparent over the last 40dp.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(Brush.verticalGradient(listOf(Color.White, Color.Transparent)))
                .align(Alignment.BottomCenter)
        )
        DefaultCard(
            Modifier.horizontalPadding(20).fillMaxWidth(),
            content = SearchFieldContent(state, onIndexChange, focusManager, onAction, onTextChanged),
        )
    }
}
