/*
 * Draws the inventory card's action buttons from an InventoryUiState. A button labelled "finish
 * inventory" appears only while isBeginningOfInventory holds, and a button labelled "view the
 * whole statement" always appears. Each button gets the negated loading flag as its first argument
 * and its click handler from the constructor.
 */
package app.inventory2

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.ModifierExtensionsKt
import app.style.AppColors
import app.ui3.TextButton
import l0.t_2
import m9.E_2
import z9.a_2
import z9.q_2

class CardActionsContent(private val state: InventoryUiState, private val onFinishClick: a_2<E_2>, private val onShowPerformance: a_2<E_2>) : q_2<t_2, D0.l_2, Int, E_2> {
    override fun invoke(p1: t_2, p2: D0.l_2, p3: Int): E_2 {
        // Only p2.x() runs when the 0x11 bits of p3 equal exactly 16 and p2.u() is true. For
        // example, p3 = 16 qualifies, while p3 = 17 or p3 = 0 does not.
        if ((p3 and 0x11) == 16 && p2.u()) {
            p2.x()
        } else {
            // The M and D calls around this block enclose only the conditional finish button; the
            // statement button sits outside them.
            p2.M(342356167)
            val isLoading = state.loadingState.isLoading
            if (state.isBeginningOfInventory) {
                TextButton(
                    !isLoading,
                    ModifierExtensionsKt.topPadding(Modifier, 0),
                    onFinishClick,
                    "Завершить инвентаризацию",
                    0L,
                    false,
                    0f,
                    AppColors.accent,
                    0L,
                    p2,
                    12585984,
                    368
                )
            }
            p2.D()

            // The top padding is 10dp when the finish button sits directly above and 20dp when
            // this is the only button.
            TextButton(
                !isLoading,
                Modifier.padding(
                    start = 20.dp,
                    top = if (state.isBeginningOfInventory) 10.dp else 20.dp,
                    end = 20.dp,
                    bottom = 20.dp
                ),
                onShowPerformance,
                "Посмотреть всю ведомость",
                0L,
                false,
                0f,
                W0.I_2.b,
                0L,
                p2,
                12585984,
                368
            )
        }
        return E_2.a
    }
}
