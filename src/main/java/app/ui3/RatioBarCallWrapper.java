/*
 * Holds the arguments of one RatioBar call and re-runs it as a Compose-style (Composer, Int)
 * function. The stored flags, with bit 0 set, are the only mask it passes.
 */
package app.ui3;

public final class RatioBarCallWrapper implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final int count;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;
    public RatioBarCallWrapper(int index, int count, androidx.compose.ui.Modifier modifier, int flags) {
        this.index = index;
        this.count = count;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The second argument is cast to Integer and then dropped, so any other type there throws
        // ClassCastException.
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) flags).intValue();
        // Bit 1 is ORed into the stored flags, so an even value such as 2 becomes 3.
        int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        BarsKt.RatioBar(this.index, this.count, this.modifier, currentComposer, flags2);
        return kotlin.Unit.INSTANCE;
    }
}
