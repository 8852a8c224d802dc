/*
 * Holds the arguments of one TextFieldWithPlaceholder call in final fields and replays them when
 * invoked with a composer. Repeated invocations pass the same values except for the composer and
 * the recomputed changed ints. Unlike ExtendedTextFieldBinder it has no hint, supporting,
 * trailing, prefix or minLines fields, and its first argument is a TextFieldValue rather than a
 * String.
 */
package app.ui3;

/**
 * This class captures every argument of TextFieldWithPlaceholder (the TextFieldValue form) so the call can be replayed. Fields are
 * forwarded by position, so their order must track the callee's parameters.
 */
public final class TextFieldBinder implements kotlin.jvm.functions.Function2 {
    /**
     * Captured once at construction, so every replay forwards this value and never a newer one.
     */
    public final androidx.compose.ui.text.input.TextFieldValue style;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final androidx.compose.ui.Modifier modifier;

    public final String label;
    public final String placeholder;
    /**
     * Stored as ComposableLambdaImpl and cast to Function2 when forwarded; a value that does not
     * support that cast fails at invoke time.
     */
    public final androidx.compose.runtime.internal.ComposableLambdaImpl value;
    public final boolean singleLine;
    public final boolean enabled;
    public final int maxLines;
    /**
     * Each field's slot is fixed by its type, not its name: textStyle holds KeyboardOptions,
     * keyboardOptions KeyboardActions, keyboardActions MutableInteractionSource, colors
     * VisualTransformation, interactionSource RoundedCornerShape and shape PaddingValues.
     */
    public final androidx.compose.foundation.text.KeyboardOptions textStyle;
    public final androidx.compose.foundation.text.KeyboardActions keyboardOptions;
    public final androidx.compose.foundation.interaction.MutableInteractionSource keyboardActions;
    public final androidx.compose.ui.text.input.VisualTransformation colors;
    public final androidx.compose.foundation.shape.RoundedCornerShape interactionSource;
    public final androidx.compose.foundation.layout.PaddingValues shape;
    public final boolean readOnly;
    public final boolean visible;
    public final int flags;
    public final int extraFlags;
    public final int lastFlag;
    /**
     * Arguments are stored by reference with no checks, so null handling is left to
     * TextFieldWithPlaceholder.
     */
    public TextFieldBinder(androidx.compose.ui.text.input.TextFieldValue style, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier, String label, String placeholder, androidx.compose.runtime.internal.ComposableLambdaImpl value, boolean singleLine, boolean enabled, int maxLines, androidx.compose.foundation.text.KeyboardOptions textStyle, androidx.compose.foundation.text.KeyboardActions keyboardOptions, androidx.compose.foundation.interaction.MutableInteractionSource keyboardActions, androidx.compose.ui.text.input.VisualTransformation colors, androidx.compose.foundation.shape.RoundedCornerShape interactionSource, androidx.compose.foundation.layout.PaddingValues shape, boolean readOnly, boolean visible, int flags, int extraFlags, int lastFlag) {
        this.style = style;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.label = label;
        this.placeholder = placeholder;
        this.value = value;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.readOnly = readOnly;
        this.visible = visible;
        this.flags = flags;
        this.extraFlags = extraFlags;
        this.lastFlag = lastFlag;
    }
    @Override
    public final Object invoke(Object composer, Object flags) {
        // The composer cast throws ClassCastException for any other type, and flags must be a
        // non-null Integer even though its value is unused.
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) flags).intValue();
        // Only flags has bit 1 forced on; for example, 6 becomes 7. extraFlags goes to updateChangedFlags
        // without that bit, and lastFlag is passed exactly as stored.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int extraChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.extraFlags);
        // Arguments go out in constructor order, followed by the composer and the three ints.
        TextFieldComponentsKt.TextFieldWithPlaceholder(this.style, this.onValueChange, this.modifier, this.label, this.placeholder, (kotlin.jvm.functions.Function2) this.value, this.singleLine, this.enabled, this.maxLines, this.textStyle, this.keyboardOptions, this.keyboardActions, this.colors, this.interactionSource, this.shape, this.readOnly, this.visible, currentComposer, changedFlags, extraChangedFlags, this.lastFlag);
        return kotlin.Unit.INSTANCE;
    }
}
