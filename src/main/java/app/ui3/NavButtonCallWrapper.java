/*
 * Captures the arguments of one MonthPicker.NavButton call, namely id, title, selected state,
 * click callback, modifier and two Int words, and replays the call when invoked with a Composer.
 */
package app.ui3;

public final class NavButtonCallWrapper implements kotlin.jvm.functions.Function2 {
    public final int id;
    public final String title;
    public final boolean selected;

    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;

    public final int flags;
    public final int lastFlag;

    public NavButtonCallWrapper(int id, String title, boolean selected, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, int flags, int lastFlag) {
        this.id = id;
        this.title = title;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
        this.lastFlag = lastFlag;
    }

    /**
     * The second parameter shares the name flags with the field. The field is reached only as
     * this.flags, and the parameter's value is discarded.
     */
    @Override
    public final Object invoke(Object composer, Object flags) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException.
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) flags).intValue();
        // Bit 1 is ORed into the stored flags, so 4 becomes 5. lastFlag is forwarded unchanged
        // after the composer.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        MonthPicker.NavButton(this.id, this.title, this.selected, this.onClick, this.modifier, currentComposer, changedFlags, this.lastFlag);
        return kotlin.Unit.INSTANCE;
    }
}
