package app.ui3;

public final class ItemLambda implements z9.p_2 {
    public final int index;
    public final int count;
    public final androidx.compose.ui.e_2 modifier;
    public final int flags;
    public ItemLambda(int index, int count, androidx.compose.ui.e_2 modifier, int flags) {
        this.index = index;
        this.count = count;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        D0.l_2 currentComposer = (D0.l_2) composer;
        ((Integer) flags).intValue();
        // Bit 1 is ORed into the stored flags, so an even value such as 2 becomes 3.
        int flags2 = D0.x1_2.c(this.flags | 1);
        BarsKt.RatioBar(this.index, this.count, this.modifier, currentComposer, flags2);
        return m9.E_2.a;
    }
}
