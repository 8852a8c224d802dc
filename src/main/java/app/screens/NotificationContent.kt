package app.screens

import D0.l_2
import D0.x1_2
import D0.y1_2
import Ua.J_2
import app.style.AppColors
import app.style.TextStyles
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.i_2
import androidx.compose.ui.e_2
import java.util.ArrayList
import l0.r_2
import app.core2.Q0_2
import s0.z_2
import app.ui3.CardsKt
import x1.D_2
import app.ui3.AppButton

class NotificationContent(
    val lines: ArrayList<String>,
    val title: String?,
    val onDismiss: () -> Unit,
) : (l_2, Int) -> Unit {

    override fun invoke(composer: l_2, i: Int) {
        // The content is emitted unless i and 3 equals 2 and composer.u() returns true. For
        // example, i = 2 with u() true goes to composer.x().
        if ((i and 3) != 2 || !composer.u()) {
            val modifier = e_2.a_2
            val columnModifier = J_2.h0(i_2.c(g_2.f(modifier, 20f), 1.0f), J_2.L(composer))
            val measurePolicy = r_2.a(l0.d_2.d, P0.b_2.a_2.m, composer, 0)
            val compositeKeyHash = composer.F()
            val localMap = composer.A()
            val materializedModifier = androidx.compose.ui.c_2.c(composer, columnModifier)
            val nodeFactory = o1.g_2.a_2.b_5
            if (composer.w() == null) {
                x1_2.b()
            }
            composer.t()
            // Create the layout node when inserting, otherwise reuse the existing one
            if (composer.o()) {
                composer.y(nodeFactory)
            } else {
                composer.B()
            }
            y1_2.I(composer, measurePolicy, o1.g_2.a_2.g_5)
            y1_2.I(composer, localMap, o1.g_2.a_2.f_4)
            val setCompositeKeyHash = o1.g_2.a_2.j
            // The key hash is written when inserting, or when composer.g() no longer matches the
            // hash read at the start of this call.
            if (composer.o() || composer.g() != compositeKeyHash) {
                A9.n_2.f(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            y1_2.I(composer, materializedModifier, o1.g_2.a_2.d_4)
            // The value 15 is shared by the header, the optional title and the button modifiers.
            val spacing = 15f
            z_2.b("Уведомление", g_2.j(modifier, 0.0f, 0.0f, 0.0f, spacing, 7), TextStyles.title, null, 0, false, 0, 0, composer, 438, 504)
            composer.M(1471848803)
            // An empty list adds no rows, but the header and the button are still shown.
            for (line in lines) {
                z_2.b(line, g_2.h(modifier, 0.0f, 5f, 1), TextStyles.body, null, 0, false, 0, 0, composer, 432, 504)
            }
            composer.D()
            composer.M(1471856020)
            // A null title emits nothing between the M and D calls. The button follows directly
            // after the lines.
            val str = title
            if (str != null) {
                val style = D_2.g(TextStyles.body, AppColors.secondary, Q0_2.w(14), null, 0L, null, 0, 0L, 16777212)
                z_2.b(str, g_2.j(modifier, 0.0f, spacing, 0.0f, 5f, 5), style, null, 0, false, 0, 0, composer, 432, 504)
            }
            composer.D()
            // onDismiss is passed straight to the button. This composable adds no other dismissal
            // path.
            CardsKt.AppButton(g_2.j(i_2.c(modifier, 1.0f), 0.0f, spacing, 0.0f, 0.0f, 13), true, onDismiss, null, null, null, null, SharedLambdas.closeButtonLambda, composer, 12582966, 120)
            composer.J()
        } else {
            composer.x()
        }
    }
}
