/*
 * Implements a composable body as a function of a scope, the composer and a changed-flag integer.
 * It reads the key hash, the locals and a modifier result from the composer, then calls
 * composer.t(). It writes the measure policy, the locals and the modifier through D0.y1_2.I, emits
 * the label through s0.z_2.b and the icon through g0.U_2.a, and ends with composer.J().
 */
package app.catalog.list

import app.style.TextStyles

// Button content: a full-width box with a centered label and a trailing icon.
internal object AppButtonLambda : Function3<l0.m0_2, D0.l_2, Int, Unit> {
    override operator fun invoke(scope: l0.m0_2, composer: D0.l_2, changed: Int) {
        // The masked value (changed and 0x11) is compared with 16. For example, changed = 0x10
        // gives 16, so the body runs only if composer.u() returns false, while changed = 0x11
        // gives 17 and the body always runs; in every other case composer.x() is called instead.
        if (changed and 0x11 != 16 || !composer.u()) {
            val fillMaxWidth = androidx.compose.foundation.layout.i_2.c(androidx.compose.ui.e_2.a_2.a, 1.0f)
            val rememberBoxMeasurePolicy = l0.j_2.e(P0.b_2.a_2.a, false)
            // The hash is read before composer.t() and the writes, so the later comparison with
            // composer.g() checks it against a value captured ahead of those calls.
            val currentCompositeKeyHash = composer.F()
            val currentCompositionLocalMap = composer.A()
            val composed = androidx.compose.ui.c_2.c(composer, fillMaxWidth)
            val MeasureBlocks = o1.g_2.a_2.b_5
            if (composer.w() == null) {
                D0.x1_2.b()
            }
            composer.t()
            if (composer.o()) {
                composer.y(MeasureBlocks)
            } else {
                composer.B()
            }
            D0.y1_2.I(composer, rememberBoxMeasurePolicy, o1.g_2.a_2.g_5)
            D0.y1_2.I(composer, currentCompositionLocalMap, o1.g_2.a_2.f_4)
            val currentCompositeKeyHash2 = o1.g_2.a_2.j
            if (composer.o() || composer.g() != currentCompositeKeyHash) {
                A9.n_2.f(currentCompositeKeyHash, composer, currentCompositeKeyHash, currentCompositeKeyHash2)
            }
            D0.y1_2.I(composer, composed, o1.g_2.a_2.d_4)
            val boxScope = androidx.compose.foundation.layout.d_2.a
            val it = x1.D_2.g(
                TextStyles.labelStyle,
                W0.I_2.c,
                app.core2.Q0_2.w(18),
                null,
                0L,
                null,
                0,
                0L,
                16777212
            )
            // The label and the icon use the same boxScope.a with two different P0.b_2.a_2 values,
            // e for the label and f for the icon.
            val align = boxScope.a(androidx.compose.ui.e_2.a_2.a, P0.b_2.a_2.e)
            s0.z_2.b(
                "\u0412\u044b\u0431\u0440\u0430\u0442\u044c",
                align,
                it,
                null,
                0,
                false,
                0,
                0,
                composer,
                6,
                504
            )
            g0.U_2.a(
                t1.b_2.a(
                    2131231092,
                    6,
                    composer
                ),
                null,
                boxScope.a(androidx.compose.ui.e_2.a_2.a, P0.b_2.a_2.f),
                null,
                null,
                0.0f,
                null,
                composer,
                48,
                120
            )
            composer.J()
        } else {
            composer.x()
        }
    }
}
