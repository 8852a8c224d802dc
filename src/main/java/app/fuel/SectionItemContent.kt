/*
 * Lays out one row holding up to two equal-width bordered cards: gasoline on the left and diesel
 * on the right. Each card is added only when its fuel is present.
 */
package app.fuel

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.BorderedBox

class SectionItemContent(val state: GasStationListUiState) {
    @Composable
    operator fun invoke() {
        Row(modifier = Modifier.padding(start = 10.dp, top = 20.dp, end = 10.dp)) {
            // Each slot in the row has weight 1. With both cards present, each takes half the row
            // width, less its 10 dp side padding.
            if (state.gasoline != null) {
                // This null check keeps the non-null assertion in BodyContent from throwing.
                BorderedBox(Modifier.weight(1f, true).padding(horizontal = 10.dp)) {
                    BodyContent(state)()
                }
            }
            // Read once, so both the show check and the filler check below test the same value.
            val diesel = state.diesel
            if (diesel != null) {
                BorderedBox(Modifier.weight(1f, true).padding(horizontal = 10.dp)) {
                    FooterContent(state)()
                }
            }
            // Fills the slot of a missing card so the remaining one keeps its width
            if (diesel == null || state.gasoline == null) {
                // Uses the same weight and padding as a card slot. If both fuels are missing, this
                // is the only child in the row.
                B4.e_2.i(currentComposer, Modifier.weight(1f, true).padding(horizontal = 10.dp))
            }
        }
    }
}
