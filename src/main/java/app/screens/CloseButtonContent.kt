package app.screens

import D0.l_2
import W0.I_2
import app.style.TextStyles
import l0.m0_2
import app.core2.Q0_2
import s0.z_2
import x1.D_2

object CloseButtonContent : (m0_2, l_2, Int) -> Unit {
    override fun invoke(buttonScope: m0_2, composer: l_2, i: Int) {
        // The label is emitted unless i and 17 equals 16 and composer.u() returns true. For
        // example, i = 16 with u() true falls through to composer.x().
        if ((i and 17) != 16 || !composer.u()) {
            // The label text is fixed. Only the size (16) and the I_2.c argument override
            // TextStyles.body.
            z_2.b(
                "Закрыть",
                null,
                D_2.g(
                    TextStyles.body,
                    I_2.c,
                    Q0_2.w(16),
                    null,
                    0L,
                    null,
                    0,
                    0L,
                    16777212
                ),
                null,
                0,
                false,
                0,
                0,
                composer,
                6,
                506
            )
        } else {
            composer.x()
        }
    }
}
