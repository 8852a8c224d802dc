/*
 * Composes the inventory's header entry: a full-width BorderedBox with zero top padding whose
 * content is CardHeaderContent, so the progress bar appears inside the border.
 */
package app.inventory2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.common.ModifierExtensionsKt
import app.ui3.BorderedBox
import m0.e_2
import m9.E_2
import z9.q_2

class CardListItemContent(private val state: InventoryUiState) : q_2<e_2, D0.l_2, Int, E_2> {
    override fun invoke(p1: e_2, p2: D0.l_2, p3: Int): E_2 {
        if ((p3 and 0x11) == 16 && p2.u()) {
            p2.x()
        } else {
            // A new CardHeaderContent is built from state on each call, so the bar reads the
            // progressModel current at that call.
            BorderedBox(
                ModifierExtensionsKt.topPadding(Modifier, 0)
                    .fillMaxWidth(),
                0f,
                0L,
                null,
                L0.d_2.c(-1294984170, CardHeaderContent(state), p2),
                p2,
                24576,
                14
            )
        }
        return E_2.a
    }
}
