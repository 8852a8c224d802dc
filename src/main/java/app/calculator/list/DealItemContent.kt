/*
 * Draws the card at one index of the loaded items. It adds 20dp at each side and 10dp below. The
 * first card gets no top gap and every later card gets 10dp.
 */
package app.calculator.list

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun DealItemContent(
    state: DealCalculatorListUIState,
    onItemClick: (Int) -> Unit,
    index: Int
){
    val item = state.loadingState.items[index]
    DealCardContent(
        onClick = { onItemClick(index) },
        item = item,
        modifier = Modifier.padding(start = 20.dp, top = if (index == 0) 0.dp else 10.dp, end = 20.dp, bottom = 10.dp)
    )
}
