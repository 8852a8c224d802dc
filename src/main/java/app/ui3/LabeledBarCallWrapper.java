/*
 * Holds every argument of one BarsKt.LabeledBar call and replays that call when invoked with a
 * Composer. The Int given to invoke is read and discarded, and no field changes after
 * construction.
 */
package app.ui3;

public final class LabeledBarCallWrapper implements kotlin.jvm.functions.Function2 {
    public final float size;
    public final androidx.compose.ui.Modifier modifier;
    public final String label;
    public final androidx.compose.ui.text.AnnotatedString start;
    public final androidx.compose.ui.text.AnnotatedString end;
    public final long fromColor;
    public final long toColor;
    public final float progress;
    public final int flags;

    public LabeledBarCallWrapper(float size, androidx.compose.ui.Modifier modifier, String label, androidx.compose.ui.text.AnnotatedString start, androidx.compose.ui.text.AnnotatedString end, long fromColor, long toColor, float progress, int flags) {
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
        // The first argument must be a Composer and the second an Integer, or these casts throw
        // ClassCastException.
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) flags).intValue();
        // Bit 1 is ORed into the stored flags, so 0 becomes 1. The remaining fields go to
        // LabeledBar in declaration order.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Only the composer and the two trailing Ints are not captured fields: the flag word comes
        // from updateChangedFlags, and the last argument is the literal 0.
        BarsKt.LabeledBar(this.size, this.modifier, this.label, this.start, this.end, this.fromColor, this.toColor, this.progress, currentComposer, changedFlags, 0);
        return kotlin.Unit.INSTANCE;
    }
}
