/*
 * A two-argument lambda that calls AbstractSerialCoder.NavigationHeader again with the three
 * captured content lambdas, enabled, modifier and selected, plus a flags value derived from
 * changedFlags. It keeps the arguments of one header call so the same header can be emitted again
 * with whatever composer is passed in.
 */
package app.core;

public final class ButtonLayoutContent extends A9.q_2 implements z9.p_2 {
    public final z9.a_2 leadingContent;
    public final z9.a_2 trailingContent;
    public final z9.a_2 bodyContent;
    public final boolean enabled;
    public final androidx.compose.ui.e_2.a_2 modifier;
    public final boolean selected;
    public final int changedFlags;

    public ButtonLayoutContent(z9.a_2 leadingContent, z9.a_2 trailingContent, z9.a_2 bodyContent, boolean enabled, androidx.compose.ui.e_2.a_2 modifier, boolean selected, int changedFlags) {
        super(2);
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.bodyContent = bodyContent;
        this.enabled = enabled;
        this.modifier = modifier;
        this.selected = selected;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D0.l_2 composer = (D0.l_2) obj;
        ((Number) obj2).intValue();
        // changedFlags | 1 sets the lowest bit before D0.x1_2.c derives the value; for example,
        // changedFlags 6 becomes 7. The second invoke argument is converted to int, but that value
        // takes no part in the call.
        int changed = D0.x1_2.c(changedFlags | 1);
        androidx.compose.ui.e_2.a_2 modifier = this.modifier;
        boolean selected = this.selected;
        AbstractSerialCoder.NavigationHeader(leadingContent, trailingContent, bodyContent, enabled, modifier, selected, composer, changed);
        return m9.E_2.a;
    }
}
