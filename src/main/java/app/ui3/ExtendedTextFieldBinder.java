/*
 * Stores every argument of one TextFieldWithLabel call in final fields and replays that call when
 * invoked with a composer. Each invoke reads the same fields, so repeated calls pass the same
 * arguments except for the composer and the recomputed changed ints. The flags argument of invoke
 * is unboxed but not used; the stored flags, extraFlags and lastFlag drive the call instead.
 */
package app.ui3;

/**
 * This class captures every argument of TextFieldWithLabel (the String form) for replay. Fields are passed by
 * position, so adding or reordering a parameter there means changing the constructor, the fields
 * and the call together.
 */
public final class ExtendedTextFieldBinder implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final androidx.compose.ui.Modifier modifier;
    public final String hint;
    public final String supporting;
    public final String trailing;


    public final String prefix;
    /**
     * Stored as ComposableLambdaImpl but cast to Function2 when forwarded, so the value kept here
     * must support that cast or invoke fails.
     */
    public final androidx.compose.runtime.internal.ComposableLambdaImpl colors;
    public final boolean singleLine;
    public final boolean enabled;
    /**
     * Passed through unchecked; any rule relating minLines to maxLines is left to the callee.
     */
    public final int minLines;
    public final int maxLines;
    /**
     * Each field's slot in the call is fixed by its type, not its name: textStyle holds
     * KeyboardOptions, keyboardOptions holds KeyboardActions, and so on down to rules, which holds
     * PaddingValues.
     */
    public final androidx.compose.foundation.text.KeyboardOptions textStyle;
    public final androidx.compose.foundation.text.KeyboardActions keyboardOptions;
    public final androidx.compose.foundation.interaction.MutableInteractionSource keyboardActions;
    public final androidx.compose.ui.text.input.VisualTransformation shape;
    public final androidx.compose.foundation.shape.RoundedCornerShape interaction;
    public final androidx.compose.foundation.layout.PaddingValues rules;
    public final boolean readOnly;
    public final boolean visible;
    /**
     * These ints are captured at construction and fed to the callee's trailing int parameters.
     * flags and extraFlags go through updateChangedFlags first.
     */
    public final int flags;

    public final int extraFlags;
    public final int lastFlag;

    /**
     * Each argument is stored by reference with no checks, so mutable arguments stay shared with
     * whoever built this binder.
     */
    public ExtendedTextFieldBinder(String label, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier, String hint, String supporting, String trailing, String prefix, androidx.compose.runtime.internal.ComposableLambdaImpl colors, boolean singleLine, boolean enabled, int minLines, int maxLines, androidx.compose.foundation.text.KeyboardOptions textStyle, androidx.compose.foundation.text.KeyboardActions keyboardOptions, androidx.compose.foundation.interaction.MutableInteractionSource keyboardActions, androidx.compose.ui.text.input.VisualTransformation shape, androidx.compose.foundation.shape.RoundedCornerShape interaction, androidx.compose.foundation.layout.PaddingValues rules, boolean readOnly, boolean visible, int flags, int extraFlags, int lastFlag) {
        this.label = label;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.hint = hint;
        this.supporting = supporting;
        this.trailing = trailing;
        this.prefix = prefix;
        this.colors = colors;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.shape = shape;
        this.interaction = interaction;
        this.rules = rules;
        this.readOnly = readOnly;
        this.visible = visible;
        this.flags = flags;
        this.extraFlags = extraFlags;
        this.lastFlag = lastFlag;
    }
    @Override
    public final Object invoke(Object composer, Object flags) {
        // The cast throws ClassCastException for anything but a Composer. The second argument must
        // be a non-null Integer even though its value is discarded.
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) flags).intValue();
        // Only flags gets bit 1 forced on; for example, 8 becomes 9. extraFlags goes through
        // updateChangedFlags as stored, and lastFlag is passed exactly as given.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int extraChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.extraFlags);
        // Arguments go out in constructor order, followed by the composer and the three computed
        // ints.
        TextFieldComponentsKt.TextFieldWithLabel(this.label, this.onValueChange, this.modifier, this.hint, this.supporting, this.trailing, this.prefix, (kotlin.jvm.functions.Function2) this.colors, this.singleLine, this.enabled, this.minLines, this.maxLines, this.textStyle, this.keyboardOptions, this.keyboardActions, this.shape, this.interaction, this.rules, this.readOnly, this.visible, currentComposer, changedFlags, extraChangedFlags, this.lastFlag);
        return kotlin.Unit.INSTANCE;
    }
}
