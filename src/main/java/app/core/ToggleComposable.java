/*
 * Stored call that replays ComposeHelpersHolder.renderToggle with the saved enabled state,
 * modifier and two padding values whenever it is invoked with a composer.
 */
package app.core;

public final class ToggleComposable extends A9.q_2 implements z9.p_2 {
    public final boolean enabled;
    public final androidx.compose.ui.e_2.a_2 modifier;
    public final long horizontalPadding;
    public final long verticalPadding;
    public final int changedFlags;

    public ToggleComposable(boolean enabled, androidx.compose.ui.e_2.a_2 modifier, long horizontalPadding, long verticalPadding, int changedFlags) {
        super(2);
        this.enabled = enabled;
        this.modifier = modifier;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object l) {
        D0.l_2 composer = (D0.l_2) $composer;
        // The lowest bit of changedFlags is set before D0.x1_2.c; this call carries no second flag
        // value, and the second invoke argument is ignored.
        int $changed = D0.x1_2.c(changedFlags | 1);
        long local1 = horizontalPadding;
        long local2 = verticalPadding;
        ComposeHelpersHolder.renderToggle(enabled, modifier, local1, local2, composer, $changed);
        return m9.E_2.a;
    }
}
