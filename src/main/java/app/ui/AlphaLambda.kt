/*
 * Passes three floats and the value held in enabled to a W0.Q_2 receiver on each call;
 * targetEvaluator decides whether the floats come from macro and phase or from constants picked by
 * subtree.d.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class AlphaLambda(
    val targetEvaluator: Boolean,
    val subtree: c0.U_2<Boolean>,
    val enabled: D0.q0_2<W0.n0_2>,
    val macro: c0.r0_2.d_2,
    val phase: c0.r0_2.d_2
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(a: Any?): Any? {
        val quic = a as W0.Q_2
        val visible = subtree.d
        // Example: with targetEvaluator true, a true subtree.d gives 1.0, 1.0 and 1.0 to the three
        // calls, and a false one gives 0.8, 0.8 and 0.0.
        quic.i(if (!targetEvaluator) (macro.j.value as Number).toFloat() else if (visible.value as Boolean) 1.0f else 0.8f)
        quic.e(if (!targetEvaluator) (macro.j.value as Number).toFloat() else if (visible.value as Boolean) 1.0f else 0.8f)
        quic.g(if (!targetEvaluator) (phase.j.value as Number).toFloat() else if (!(visible.value as Boolean)) 0.0f else 1.0f)
        quic.c1(enabled.value.a)
        return Unit
    }
}
