package app.ui3;

public final class StyledContentLambda implements z9.p_2 {
    public final androidx.compose.ui.e_2 modifier;
    public final String text;
    public final boolean enabled;
    public final long duration;
    public final z9.a_2 onClick;

    /**
     * changed is not stored. invoke always passes a fixed 1 instead.
     */
    public StyledContentLambda(androidx.compose.ui.e_2 modifier, String text, boolean enabled, long duration, z9.a_2 onClick, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.duration = duration;
        this.onClick = onClick;
    }
    @Override
    public final Object invoke(Object composer, Object flags) {
        D0.l_2 currentComposer = (D0.l_2) composer;
        ((Integer) flags).intValue();
        // The captured arguments go to LabeledActionButton in field order, with the composer
        // placed just before the flags.
        int changedFlags = D0.x1_2.c(1);
        LabeledActionButtonKt.LabeledActionButton(this.modifier, this.text, this.enabled, this.duration, this.onClick, currentComposer, changedFlags);
        return m9.E_2.a;
    }
}
