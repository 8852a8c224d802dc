package app.ui3;

/**
 * This class captures every argument of TextFieldWithLabel so the call can be replayed. Fields are
 * forwarded by position, so their order must track the callee's parameters.
 */
public final class TextFieldBinder implements z9.p_2 {
    public final D1.H_2 style;
    public final z9.l_2 onValueChange;
    public final androidx.compose.ui.e_2 modifier;

    public final String label;
    public final String placeholder;
    public final L0.b_2 value;
    public final boolean singleLine;
    public final boolean enabled;
    public final int maxLines;
    public final s0.j0_2 textStyle;
    public final s0.i0_2 keyboardOptions;
    public final k0.k keyboardActions;
    public final D1.T_2 colors;
    public final r0.e_2 interactionSource;
    public final l0.g0_2 shape;
    public final boolean readOnly;
    public final boolean visible;
    public final int flags;
    public final int extraFlags;
    public final int lastFlag;
    public TextFieldBinder(D1.H_2 style, z9.l_2 onValueChange, androidx.compose.ui.e_2 modifier, String label, String placeholder, L0.b_2 value, boolean singleLine, boolean enabled, int maxLines, s0.j0_2 textStyle, s0.i0_2 keyboardOptions, k0.k keyboardActions, D1.T_2 colors, r0.e_2 interactionSource, l0.g0_2 shape, boolean readOnly, boolean visible, int flags, int extraFlags, int lastFlag) {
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
        D0.l_2 currentComposer = (D0.l_2) composer;
        ((Integer) flags).intValue();
        // Only flags has bit 1 forced on; for example, 6 becomes 7. extraFlags goes to D0.x1_2.c
        // without that bit, and lastFlag is passed exactly as stored.
        int changedFlags = D0.x1_2.c(this.flags | 1);
        int extraChangedFlags = D0.x1_2.c(this.extraFlags);
        boolean visible = this.visible;
        int lastFlag = this.lastFlag;
        TextFieldComponentsKt.TextFieldWithLabel(this.style, this.onValueChange, this.modifier, this.label, this.placeholder, this.value, this.singleLine, this.enabled, this.maxLines, this.textStyle, this.keyboardOptions, this.keyboardActions, this.colors, this.interactionSource, this.shape, this.readOnly, visible, currentComposer, changedFlags, extraChangedFlags, lastFlag);
        return m9.E_2.a;
    }
}
