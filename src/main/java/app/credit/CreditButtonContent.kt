/*
 * Emits the credit button's body as one layout node with a centred measure policy. The node holds
 * a fixed text label in TextStyles.labelStyle and, only while state.loading is true, an extra
 * o1_2.a call in the same color. The node is set up in a fixed order before any child call:
 * measure policy, then locals, then key hash, then the materialized modifier.
 */
package app.credit

import A0.J1_2
import A0.o1_2
import D0.x1_2
import D0.y1_2
import W0.I_2
import app.style.TextStyles
import l0.m0_2

class CreditButtonContent(
    @JvmField val state: CreditBottomSheetUIState
) : (m0_2, D0.l_2, Int) -> Unit {

    override fun invoke(scope: m0_2, composer: D0.l_2, changed: Int) {
        // Example: changed = 0x10 masks to 16, and if composer.u() also holds, only composer.x()
        // runs. changed = 0x11 masks to 17, so the body is emitted.
        if ((changed and 0x11) == 16 && composer.u()) {
            composer.x()
        } else {
            val center = P0.b_2.a_2.e
            val modifier = androidx.compose.foundation.layout.i_2.f(androidx.compose.ui.e_2.a_2.a, 45f, 0.0f, 2)
            val measurePolicy = l0.j_2.e(center, false)
            val keyHash = composer.F()
            val locals = composer.A()
            val materialized = androidx.compose.ui.c_2.c(composer, modifier)
            val nodeFactory = o1.g_2.a_2.b_5
            // When composer.w() is null, x1_2.b() runs and a NullPointerException ends the call
            // before any node is created.
            if (composer.w() == null) {
                x1_2.b()
                throw NullPointerException()
            }
            composer.t()
            if (composer.o()) {
                composer.y(nodeFactory)
            } else {
                composer.B()
            }
            y1_2.I(composer, measurePolicy, o1.g_2.a_2.g_5)
            y1_2.I(composer, locals, o1.g_2.a_2.f_4)
            val setKeyHash = o1.g_2.a_2.j
            // The key hash is written through A9.n_2.f only when composer.o() holds or the stored
            // slot differs from keyHash.
            if (composer.o() || composer.g() != keyHash) {
                A9.n_2.f(keyHash, composer, keyHash, setKeyHash)
            }
            y1_2.I(composer, materialized, o1.g_2.a_2.d_4)
            val labelStyle = TextStyles.labelStyle
            val color = I_2.c
            J1_2.b(
                "Рассчитать кредит",
                null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 390, 1572864, 65530
            )
            // composer.M and composer.D bracket the loading branch on both paths, so the group is
            // opened and closed whether or not the extra call is made.
            composer.M(-1053315467)
            if (state.loading) {
                o1_2.a(null, color, 0.0f, 0L, 0, composer, 48, 29)
            }
            composer.D()
            composer.J()
        }
    }
}
