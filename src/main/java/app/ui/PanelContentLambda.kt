/*
 * A two-argument callback that, given a D0.l_2 composer, calls SearchViewFindHelper again with its
 * eleven captured arguments. The second argument is ignored.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class PanelContentLambda(
    val enabled: Boolean,
    val onClick: Function0<Unit>,
    val modifier: androidx.compose.ui.e_2,
    val backgroundColor: Long,
    val contentColor: g0.t0_2,
    val shape: N1.O_2,
    val tonalElevation: W0.h0_2,
    val color: Long,
    val shadowElevation: Float,
    val border: Float,
    val borderColor: L0.b_2,
    val changed: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as D0.l_2
        // changed has its lowest bit set before D0.x1_2.c converts it for the call.
        SearchViewFindHelper(
            enabled, onClick, modifier, backgroundColor, contentColor, shape, tonalElevation, color,
            shadowElevation, border, borderColor, composer, D0.x1_2.c(changed or 1)
        )
        return Unit
    }
}
