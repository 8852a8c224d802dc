/*
 * Composes one entry of the inventory list: an ItemCard for state.model, followed by a full-width
 * BorderedBox with 20dp padding whose content is CardActionsContent, so the finish and statement
 * buttons appear under the card. Both click handlers pass through unchanged to CardActionsContent.
 */
package app.inventory2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.ModifierExtensionsKt
import app.inventory3.ItemCard
import app.parking.edit.LazyProvider
import app.ui3.BorderedBox
import m0.e_2
import m9.E_2
import z9.a_2
import z9.q_2

class CardListEntryContent(
    private val state: InventoryUiState,
    private val onFinishClick: a_2<E_2>,
    private val onShowPerformance: a_2<E_2>
) : q_2<e_2, D0.l_2, Int, E_2> {
    override fun invoke(p1: e_2, p2: D0.l_2, p3: Int): E_2 {
        if ((p3 and 0x11) == 16 && p2.u()) {
            p2.x()
        } else {
            val modifier = ModifierExtensionsKt.topPadding(Modifier, 0)
            val model = state.model

            p2.M(-1738423008)
            // The LazyProvider(1) is built only when p2.g() returns D0.l_2.a_2.a and is then
            // stored with p2.E, so later calls hand the same instance to ItemCard.
            var remembered = p2.g()
            if (remembered === D0.l_2.a_2.a) {
                remembered = LazyProvider(1)
                p2.E(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onLazyBind = remembered as a_2<E_2>
            p2.D()

            ItemCard(
                modifier,
                false,
                model,
                onLazyBind,
                p2,
                3120
            )

            // Each call builds a new CardActionsContent from the current state and handlers,
            // wrapped by L0.d_2.c together with a fixed number.
            BorderedBox(
                Modifier
                    .padding(20.dp)
                    .fillMaxWidth(),
                0f,
                0L,
                null,
                L0.d_2.c(-1613312581, CardActionsContent(state, onFinishClick, onShowPerformance), p2),
                p2,
                24582,
                14
            )
        }
        return E_2.a
    }

}
