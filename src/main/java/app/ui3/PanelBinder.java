package app.ui3;

/**
 * This class captures every argument of TextFieldLayout for replay. They are forwarded by
 * position, so the field order must match the callee.
 */
public final class PanelBinder implements z9.p_2 {
    public final String title;
    public final boolean visible;
    public final String subtitle;
    public final boolean expanded;

    public final String first;
    public final String second;
    public final String third;
    public final z9.p_2 leading;
    public final z9.p_2 trailing;
    public final l0.f0_2 style;
    public final k0.k modifier;
    public final W0.h0_2 shape;
    public final boolean enabled;
    public final int flags;
    public PanelBinder(String title, boolean visible, String subtitle, boolean expanded, String first, String second, String third, z9.p_2 leading, z9.p_2 trailing, l0.f0_2 style, k0.k modifier, W0.h0_2 shape, boolean enabled, int flags) {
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
        D0.l_2 currentComposer = (D0.l_2) composer;
        ((Integer) flags).intValue();
        // Bit 1 is ORed into the stored flags before the call, so 2 becomes 3.
        int changedFlags = D0.x1_2.c(this.flags | 1);
        W0.h0_2 shape = this.shape;
        boolean enabled = this.enabled;
        TextFieldComponentsKt.TextFieldLayout(this.title, this.visible, this.subtitle, this.expanded, this.first, this.second, this.third, this.leading, this.trailing, this.style, this.modifier, shape, enabled, currentComposer, changedFlags);
        return m9.E_2.a;
    }
}
