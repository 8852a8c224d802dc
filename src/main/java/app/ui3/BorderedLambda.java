package app.ui3;

public final class BorderedLambda implements z9.p_2 {
    public final HtmlContentModel tab;
    public final float radius;
    public final z9.l_2 onTap;

    public final androidx.compose.ui.e_2 modifier;
    public final z9.l_2 onLongTap;

    /**
     * changed is not kept. onLongTap is forwarded after modifier, matching HtmlContentSection's
     * parameter order.
     */
    public BorderedLambda(HtmlContentModel htmlContentModel, float radius, z9.l_2 onTap, androidx.compose.ui.e_2 modifier, z9.l_2 onLongTap, int changed) {
        this.tab = htmlContentModel;
        this.radius = radius;
        this.onTap = onTap;
        this.modifier = modifier;
        this.onLongTap = onLongTap;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        D0.l_2 currentComposer = (D0.l_2) composer;
        ((Integer) flags).intValue();
        // This uses the constant 3073 rather than 1, so every call sends the same bit pattern no
        // matter what flags arrive.
        int changedFlags = D0.x1_2.c(3073);
        androidx.compose.ui.e_2 modifier = this.modifier;
        z9.l_2 onLongTap = this.onLongTap;
        HtmlContentSection.HtmlContentSection(this.tab, this.radius, this.onTap, modifier,  onLongTap, currentComposer, changedFlags);
        return m9.E_2.a;
    }
}
