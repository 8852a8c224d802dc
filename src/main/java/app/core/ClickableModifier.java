/*
 * A modifier lambda that extends a composed modifier with a handler built from onClick. It reuses
 * one interaction-source object across invocations: the value read from composer.g() is kept, and
 * A6.n_2.j creates a new one only when that read returns D0.l_2.a_2.a.
 */
package app.core;

public final class ClickableModifier extends A9.q_2 implements z9.q_2 {
    public final z9.a_2 onClick;

    public ClickableModifier(z9.a_2 onClick) {
        super(3);
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.ui.e_2 composed = (androidx.compose.ui.e_2) obj;
        D0.l_2 composer = (D0.l_2) obj2;
        ((Number) obj3).intValue();
        A9.o_2.g(composed, "$this$composed");
        composer.f(134775515);
        composer.f(-492369756);
        Object interactionSource = composer.g();
        if (interactionSource == D0.l_2.a_2.a) {
            interactionSource = A6.n_2.j(composer);
        }
        composer.I();
        // The stored interactionSource is cast to k0.k, so any other stored type throws
        // ClassCastException here.
        androidx.compose.ui.e_2 result = androidx.compose.foundation.b_2.b(composed, (k0.k) interactionSource, null, false, new S3.B_2(onClick, 3), 28);
        composer.I();
        return result;
    }
}
