/*
 * Calls HotKeyContainer again with the arguments captured at creation, so the composer can run
 * this two-argument function to recompose that container.
 */
package app.core;

public final class CardContentLambda extends A9.q_2 implements z9.p_2 {
    public final long $containerColor;
    public final float $contentPadding;
    public final L0.a_2 $sheetContent;
    public final float $sheetPeekHeight;
    public final androidx.compose.ui.e_2 $this_HotKeyContainer;
    public final int $$changed;
    public final int $$changed$1;

    public CardContentLambda(androidx.compose.ui.e_2 modifier2, long j, float f, float f2, L0.a_2 composableLambda, int i, int i2) {
        super(2);
        this.$this_HotKeyContainer = modifier2;
        this.$containerColor = j;
        this.$contentPadding = f;
        this.$sheetPeekHeight = f2;
        this.$sheetContent = composableLambda;
        this.$$changed = i;
        this.$$changed$1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D0.l_2 composer2 = (D0.l_2) obj;
        ((Number) obj2).intValue();
        // Sets bit 1 in the first captured flag word before passing it on, while the second word
        // goes through unchanged. The int argument of invoke is read and otherwise ignored.
        int updateChangedFlags = D0.x1_2.c(this.$$changed | 1);
        float f = this.$sheetPeekHeight;
        L0.a_2 composableLambda = this.$sheetContent;
        HotKeySamples.HotKeyContainer(this.$this_HotKeyContainer, this.$containerColor, this.$contentPadding, f, composableLambda, composer2, updateChangedFlags, this.$$changed$1);
        return m9.E_2.a;
    }
}
