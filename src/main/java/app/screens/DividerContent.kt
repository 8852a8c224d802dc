/*
 * Supplies AnimatedVisibility content as a function object over the scope, the composer and an
 * Int, and passes the composer straight to BoxContent.i with one modifier. The modifier is built
 * from the inside out: the padded base, then the shadow, then a_2.b, then i_2.l with 5f and i_2.b
 * with 1.0f.
 */
package app.screens

import B4.e_2 as BoxContent
import D0.l_2
import app.style.AppColors
import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.i_2
import androidx.compose.ui.e_2
import b0.Q_2
import app.common.EmployeeListRepository

// AnimatedVisibility content: a full-width rounded bar, 5 high, with a shadow in the accent color
object DividerContent : (Q_2, l_2, Int) -> Unit {
    override fun invoke(animatedContentScope: Q_2, composer: l_2, i: Int) {
        val paddedModifier = g_2.f(e_2.a_2, 20f)
        // One accent colour feeds both the shadow call and the a_2.b call, so changing it here
        // changes both at once.
        val color = AppColors.accent
        BoxContent.i(
            composer,
            i_2.b(
                i_2.l(
                    a_2.b(
                        EmployeeListRepository.shadow(paddedModifier, 10f, null, false, color, 14),
                        color,
                        r0.f_2.a(2.5f),
                    ),
                    5f,
                ),
                1.0f,
            ),
        )
    }
}
