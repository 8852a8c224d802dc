/*
 * Draws the list header: filter chips and, when a query is set, a button showing the query that
 * calls onClear. The whole box is moved vertically by the drag connection's offset, rounded to
 * whole pixels, so the header follows drags. A background column sits behind the content and is
 * sized to it.
 */
package app.calculator.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.ui3.ItemChips
import app.ui3.DragScrollConnection
import app.ui3.IconLabelButton
import kotlin.math.roundToInt

@Composable
fun DealListContent(
    scrollConnection: DragScrollConnection,
    state: DealCalculatorListUIState,
    onItemClick: (Int) -> Unit,
    onClear: () -> Unit
){
    // The IntrinsicSize.Min height gives the box the content column's height, so matchParentSize
    // makes the background layer exactly as tall as the chips plus the optional button.
    Box(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .offset { IntOffset(0, scrollConnection.offset.roundToInt()) }
    ) {
        // Header background that fades out at its bottom edge
        Column(modifier = Modifier.matchParentSize()) {
            // With weight(1f), the white fill takes all the height except the 10dp gradient strip
            // below it.
            Spacer(modifier = Modifier.weight(1f).fillMaxWidth().background(Color.White, RectangleShape))
            Spacer(
                modifier = Modifier.height(10.dp).fillMaxWidth()
                    .background(Brush.verticalGradient(listOf(Color.White, Color.Transparent)))
            )
        }
        Column {
            // The chip index goes straight to onItemClick. With a query, the chips' 10dp bottom
            // padding plus the button's 10dp top padding give the same 20dp gap as the no-query
            // case.
            ItemChips(
                modifier = Modifier.padding(top = 20.dp, bottom = if (state.query == null) 20.dp else 10.dp).fillMaxWidth(),
                items = state.filter,
                multiSelect = false,
                selectedIndex = state.selectedFilterIndex,
                onSelect = onItemClick
            )
            // The query can be passed as text here because the null check smart-casts it. The
            // button's 20dp bottom padding ends the header.
            if (state.query != null) {
                IconLabelButton(
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 10.dp, bottom = 20.dp),
                    text = state.query,
                    onClick = onClear,
                    enabled = true
                )
            }
        }
    }
}
