package app.ui3;

public final class BoxLambda implements z9.p_2 {
    public final float size;
    public final androidx.compose.ui.e_2 modifier;
    public final String label;
    public final x1.b_2 start;
    public final x1.b_2 end;
    public final long fromColor;
    public final long toColor;
    public final float progress;
    public final int flags;

    public BoxLambda(float size, androidx.compose.ui.e_2 modifier, String label, x1.b_2 start, x1.b_2 end, long fromColor, long toColor, float progress, int flags) {
        this.size = size;
        this.modifier = modifier;
        this.label = label;
        this.start = start;
        this.end = end;
        this.fromColor = fromColor;
        this.toColor = toColor;
        this.progress = progress;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        D0.l_2 currentComposer = (D0.l_2) composer;
        ((Integer) flags).intValue();
        // Bit 1 is ORed into the stored flags, so 0 becomes 1. The remaining fields go to
        // LabeledBar in declaration order.
        int changedFlags = D0.x1_2.c(this.flags | 1);
        float progress = this.progress;
        BarsKt.LabeledBar(this.size, this.modifier, this.label, this.start, this.end, this.fromColor, this.toColor, progress, currentComposer, changedFlags);
        return m9.E_2.a;
    }
}
