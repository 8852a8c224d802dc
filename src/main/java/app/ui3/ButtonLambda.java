package app.ui3;

public final class ButtonLambda implements z9.p_2 {

    public final String label;
    public final D1.H_2 icon;
    public final z9.l_2 onClick;


    public final String contentDescription;
    public final z9.a_2 onLongClick;
    public final androidx.compose.ui.e_2 modifier;
    public final boolean enabled;

    public ButtonLambda(String label, D1.H_2 icon, z9.l_2 onClick, String contentDescription, z9.a_2 onLongClick, androidx.compose.ui.e_2 modifier, boolean enabled, int changed) {
        this.label = label;
        this.icon = icon;
        this.onClick = onClick;
        this.contentDescription = contentDescription;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        D0.l_2 currentComposer = (D0.l_2) composer;
        ((Integer) flags).intValue();
        // This is the fixed constant 1573249. The incoming flags and the constructor's changed
        // value never affect it.
        int changedFlags = D0.x1_2.c(1573249);
        String label = this.label;
        String contentDescription = this.contentDescription;
        androidx.compose.ui.e_2 modifier = this.modifier;
        boolean enabled = this.enabled;
        SearchDialogKt.SearchField(label, this.icon, this.onClick, contentDescription, this.onLongClick, modifier, enabled, currentComposer, changedFlags);
        return m9.E_2.a;
    }
}
