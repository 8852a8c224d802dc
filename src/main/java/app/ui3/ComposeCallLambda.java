package app.ui3;

public final class ComposeCallLambda implements z9.p_2 {
    public final int id;
    public final String title;
    public final boolean selected;

    public final z9.a_2 onClick;
    public final androidx.compose.ui.e_2 modifier;

    public final int flags;
    public final int lastFlag;

    public ComposeCallLambda(int id, String title, boolean selected, z9.a_2 onClick, androidx.compose.ui.e_2 modifier, int flags, int lastFlag) {
        this.id = id;
        this.title = title;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
        this.lastFlag = lastFlag;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        D0.l_2 currentComposer = (D0.l_2) composer;
        ((Integer) flags).intValue();
        // Bit 1 is ORed into the stored flags, so 4 becomes 5. lastFlag is forwarded unchanged
        // after the composer.
        int changedFlags = D0.x1_2.c(this.flags | 1);
        MonthPicker.NavButton(this.id, this.title, this.selected, this.onClick, this.modifier, currentComposer, changedFlags, this.lastFlag);
        return m9.E_2.a;
    }
}
