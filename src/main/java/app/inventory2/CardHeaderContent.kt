/*
 * Shows the inventory's progress as a RatioBar of progressModel.current against
 * progressModel.total, padded by 20dp on every side.
 */
package app.inventory2

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.RatioBar
import l0.t_2
import m9.E_2
import z9.q_2

class CardHeaderContent(private val state: InventoryUiState) : q_2<t_2, D0.l_2, Int, E_2> {
    override fun invoke(p1: t_2, p2: D0.l_2, p3: Int): E_2 {
        // This is the same guard as the other card contents: when the 0x11 bits of p3 are 16 and
        // p2.u() is true, only p2.x() runs and no bar is drawn.
        if ((p3 and 0x11) == 16 && p2.u()) {
            p2.x()
        } else {
            val progress = state.progressModel
            val current = progress.current
            RatioBar(
                current,
                progress.total,
                Modifier.padding(20.dp),
                p2,
                384
            )
        }
        return E_2.a
    }
}
