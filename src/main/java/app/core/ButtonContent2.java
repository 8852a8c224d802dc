/*
 * Composable content for a Button scope that draws a start-over button with horizontal and compact
 * padding and the captured title style.
 */
package app.core;

public final class ButtonContent2 extends A9.q_2 implements z9.q_2 {
    public final long $titleStyle;
    public final int $$changed;

    public ButtonContent2(long j, int i) {
        super(3);
        this.$titleStyle = j;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        l0.m0_2 Button = (l0.m0_2) obj;
        D0.l_2 composer2 = (D0.l_2) obj2;
        int intValue = ((Number) obj3).intValue();
        A9.o_2.g(Button, "$this$Button");
        // With 81 masking the change flags, a result of exactly 16 means nothing changed, and the
        // body is skipped if the composer allows it.
        if ((intValue & 81) == 16 && composer2.u()) {
            composer2.x();
        } else {
            AbstractSerialCoder.StartOverButton(androidx.compose.foundation.layout.g_2.g(androidx.compose.ui.e_2.a_2.a, Dimens.horizontalPadding, Dimens.compactSpacing), this.$titleStyle, composer2, (this.$$changed & 896) | 54);
        }
        return m9.E_2.a;
    }
}
