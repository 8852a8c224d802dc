package app.lambdas;

import D0.x1_2;

/**
 * Compose lambda that renders the promotion request button. The enabled and selected flags are
 * passed through unchanged.
 */
public final class ToggleContentLambda implements z9.p_2 {
    public final boolean enabled;
    public final z9.a_2 onClick;
    public final androidx.compose.ui.e_2 modifier;
    public final boolean selected;

    /**
     * The trailing int is ignored.
     */
    public ToggleContentLambda(final boolean enabled, final z9.a_2 onClick,
            final androidx.compose.ui.e_2 modifier, final boolean selected, final int unused) {
        super();
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        final D0.l_2 composer = (D0.l_2) o;
        ((Integer) o2).getClass();

        PromotionListKt.PromotionRequestButton(this.enabled, this.onClick, this.modifier,
                this.selected, composer, x1_2.c(1));
        return m9.E_2.a;
    }
}
