/*
 * Three two-argument callbacks share one class, chosen by mode and all using holder. Mode 0 turns
 * the overlap of two J1.i_2 rects into fractions of rect_b and stores them in a D0.q0_2 holder.
 * Mode 1 either calls x() on the composer or invokes the content held in holder. Every other mode
 * forwards an ELKData and a copied Click to the function in holder.
 */
package app.ui

import kotlin.jvm.internal.Lambda
import sid.sdk.ui.models.root.Click
import sid.sdk.ui.models.root.ELKData

@Suppress("UNCHECKED_CAST")
class OverlapLambda(val holder: Any?, val mode: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(a: Any?, b: Any?): Any? = when (mode) {
        0 -> {
            val rect_a = a as J1.i_2
            val rect_b = b as J1.i_2

            // Pivot fractions at the centre of the overlap of both rects, relative to rect_b
            var f2 = 1.0f
            val f1: Float
            // Example: rect_a.a=0, rect_a.c=100, rect_b.a=50, rect_b.c=150, rect_b.b()=100 gives
            // (100+50)/2-50 = 25, so f1 = 0.25. When rect_b.c <= rect_a.a, f1 is 1.0; when
            // rect_b.a >= rect_a.c, it is 0.0.
            if (rect_b.a < rect_a.c) {
                val rightB = rect_b.c
                val leftA = rect_a.a
                f1 = if (rightB <= leftA) {
                    1.0f
                } else if (rect_b.b() != 0) {
                    val leftB = rect_b.a
                    val max = maxOf(leftA, leftB)
                    ((minOf(rect_a.c, rightB) + max) / 2 - leftB).toFloat() / rect_b.b()
                } else {
                    0.0f
                }
            } else {
                f1 = 0.0f
            }

            val topB = rect_b.b
            val bottomA = rect_a.d
            // Vertical analogue of f1, but when rect_b.d <= rect_a.b, f2 stays at its initial 1.0.
            // A zero rect_b.a() on either axis gives 0.0 rather than dividing by zero.
            if (topB < bottomA) {
                val bottomB = rect_b.d
                val topA = rect_a.b
                if (bottomB > topA) {
                    f2 = if (rect_b.a() != 0) {
                        val max = maxOf(topA, topB)
                        ((minOf(bottomA, bottomB) + max) / 2 - topB).toFloat() / rect_b.a()
                    } else {
                        0.0f
                    }
                }
            } else {
                f2 = 0.0f
            }

            val offset = W0.n0_2(Ua.J_2.b(f1, f2))
            (holder as D0.q0_2<W0.n0_2>).value = offset
            Unit
        }

        1 -> {
            val composer = a as D0.l_2
            val changed = (b as Number).toInt()
            // The content is skipped only when changed's low two bits equal 2 and composer.u() is
            // true; otherwise it runs with 0 as its second argument.
            if ((changed and 3) == 2 && composer.u()) {
                composer.x()
            } else {
                (holder as D0.q0_2<Function2<D0.l_2, Int, Any?>>).value.invoke(composer, 0)
            }
            Unit
        }

        else -> {
            val elk = a as ELKData
            val click = b as Click?
            val copy = if (click != null) click.copy(click.component1(), click.component2(), click.component3(), click.component4(), true) else null
            (holder as Function2<ELKData, Click?, Any?>).invoke(elk, copy)
            Unit
        }
    }
}
