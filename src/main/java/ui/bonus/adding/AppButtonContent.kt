package ui.bonus.adding

import D0.q0_2
import D0.x1_2
import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import l0.m0_2
import m9.E_2
import ui.bonus.adding.PaymentButton
import z9.q_2

class AppButtonContent(private val state: PaymentButton, private val context: Context) : q_2<m0_2, D0.l_2, Int, E_2> {
    override fun invoke(p1: m0_2, p2: D0.l_2, p3: Int): E_2 {
        // Bits 1-2 of p3 are filled in only when the caller left them clear: 4 if p2.L(p1) returns
        // true, else 2.
        val changed = if ((p3 and 6) == 0) p3 or (if (p2.L(p1)) 4 else 2) else p3
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x13) == 18 && p2.u()) {
            p2.x()
        } else {
            val style = x1.D_2.g(TextStyles.labelStyle, W0.I_2.c, 0L, null, 0L, null, 0, 0L, 16777214)
            s0.z_2.b(state.title, Modifier.padding(vertical = 13.5.dp), style, null, 0, false, 0, 0, p2, 432, 504)

            B4.e_2.i(p2, p1.a(Modifier, 1f, true))

            val image = state.image
            // With no image, only the title and the spacer are emitted.
            if (image != null) {
                p2.M(-522889089)
                var remembered = p2.g()
                // The size holder is built only on the first pass, starting at
                // AppButtonDefaults.initialImageSize. Later passes reuse it, so a size written by
                // the listener is kept.
                if (remembered === D0.l_2.a_2.a) {
                    remembered = B4.e_2.K(J1.g_2(AppButtonDefaults.initialImageSize), x1_2.b)
                    p2.E(remembered)
                }
                val size = remembered as q0_2
                p2.D()

                val builder = C4.h_2.a_2(context)
                builder.c = image
                // The listener stores the loaded image size into the state
                builder.e = ImageSizeListener(size)
                val request = builder.a()

                // One packed value holds both dimensions: b gives the width and a gives the
                // height. Reading it here makes the image box follow any size the listener stores.
                val packedSize = (size.value as J1.g_2).a
                s4.q_2.a(
                    request,
                    Modifier
                        .padding(start = 10.dp)
                        .size(J1.g_2.b(packedSize).dp, J1.g_2.a(packedSize).dp),
                    m1.j_2.a_2.b,
                    null,
                    p2,
                    1572912,
                    4024
                )
            }
        }
        return E_2.a
    }
}
