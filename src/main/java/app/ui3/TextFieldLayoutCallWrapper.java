/*
 * Replays one TextFieldLayout call from fourteen stored values when invoked as a (Composer, Int)
 * function. invoke casts its first argument to Composer and its second to Integer and drops that
 * Integer. It then ORs 1 into the stored flags, runs them through updateChangedFlags, and passes a
 * constant 0 as the last argument.
 */
package app.ui3;

/**
 * This class captures every argument of TextFieldLayout for replay. They are forwarded by
 * position, so the field order must match the callee.
 */
public final class TextFieldLayoutCallWrapper implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final boolean visible;
    public final String subtitle;
    public final boolean expanded;

    /**
     * first, second and third are three Strings in a row, and title and subtitle are Strings too.
     * Swapping any two still compiles, so only their position keeps them matched to the callee.
     */
    public final String first;
    public final String second;
    public final String third;
    public final kotlin.jvm.functions.Function2 leading;
    public final kotlin.jvm.functions.Function2 trailing;
    /**
     * style holds PaddingValues and modifier holds a MutableInteractionSource; they go out in the
     * tenth and eleventh positions.
     */
    public final androidx.compose.foundation.layout.PaddingValues style;
    public final androidx.compose.foundation.interaction.MutableInteractionSource modifier;
    public final androidx.compose.ui.graphics.Shape shape;
    public final boolean enabled;
    public final int flags;
    public TextFieldLayoutCallWrapper(String title, boolean visible, String subtitle, boolean expanded, String first, String second, String third, kotlin.jvm.functions.Function2 leading, kotlin.jvm.functions.Function2 trailing, androidx.compose.foundation.layout.PaddingValues style, androidx.compose.foundation.interaction.MutableInteractionSource modifier, androidx.compose.ui.graphics.Shape shape, boolean enabled, int flags) {
        this.title = title;
        this.visible = visible;
        this.subtitle = subtitle;
        this.expanded = expanded;
        this.first = first;
        this.second = second;
        this.third = third;
        this.leading = leading;
        this.trailing = trailing;
        this.style = style;
        this.modifier = modifier;
        this.shape = shape;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The next line casts to Integer rather than Number, so a Long or other boxed number
        // passed there throws ClassCastException.
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) flags).intValue();
        // Bit 1 is ORed into the stored flags before the call, so 2 becomes 3.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The trailing 0 is a second Int after the changed word and stays fixed whatever values
        // were stored.
        TextFieldComponentsKt.TextFieldLayout(this.title, this.visible, this.subtitle, this.expanded, this.first, this.second, this.third, this.leading, this.trailing, this.style, this.modifier, this.shape, this.enabled, currentComposer, changedFlags, 0);
        return kotlin.Unit.INSTANCE;
    }
}
