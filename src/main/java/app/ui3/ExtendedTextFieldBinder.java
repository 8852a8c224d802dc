package app.ui3;

/**
 * This class captures every argument of TextFieldWithPlaceholder for replay. Fields are passed by
 * position, so adding or reordering a parameter there means changing the constructor, the fields
 * and the call together.
 */
public final class ExtendedTextFieldBinder implements z9.p_2 {
    public final String label;
    public final z9.l_2 onValueChange;
    public final androidx.compose.ui.e_2 modifier;
    public final String hint;
    public final String supporting;
    public final String trailing;


    public final String prefix;
    public final L0.b_2 colors;
    public final boolean singleLine;
    public final boolean enabled;
    public final int minLines;
    public final int maxLines;
    public final s0.j0_2 textStyle;
    public final s0.i0_2 keyboardOptions;
    public final k0.k keyboardActions;
    public final D1.T_2 shape;
    public final r0.e_2 interaction;
    public final l0.g0_2 rules;
    public final boolean readOnly;
    public final boolean visible;
    public final int flags;

    public final int extraFlags;
    public final int lastFlag;

    public ExtendedTextFieldBinder(String label, z9.l_2 onValueChange, androidx.compose.ui.e_2 modifier, String hint, String supporting, String trailing, String prefix, L0.b_2 colors, boolean singleLine, boolean enabled, int minLines, int maxLines, s0.j0_2 textStyle, s0.i0_2 keyboardOptions, k0.k keyboardActions, D1.T_2 shape, r0.e_2 interaction, l0.g0_2 rules, boolean readOnly, boolean visible, int flags, int extraFlags, int lastFlag) {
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
        D0.l_2 currentComposer = (D0.l_2) composer;
        ((Integer) flags).intValue();
        // Only flags gets bit 1 forced on; for example, 8 becomes 9. extraFlags goes through
        // D0.x1_2.c as stored, and lastFlag is passed exactly as given.
        int changedFlags = D0.x1_2.c(this.flags | 1);
        int extraChangedFlags = D0.x1_2.c(this.extraFlags);
        boolean visible = this.visible;
        int lastFlag = this.lastFlag;
        TextFieldComponentsKt.TextFieldWithPlaceholder(this.label, this.onValueChange, this.modifier, this.hint, this.supporting, this.trailing, this.prefix, this.colors, this.singleLine, this.enabled, this.minLines, this.maxLines, this.textStyle, this.keyboardOptions, this.keyboardActions, this.shape, this.interaction, this.rules, this.readOnly, visible, currentComposer, changedFlags, extraChangedFlags, lastFlag);
        return m9.E_2.a;
    }
}
