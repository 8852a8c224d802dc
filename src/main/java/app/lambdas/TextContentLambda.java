package app.lambdas;

import D0.x1_2;

import app.premium.ProgramScreens;

/** Compose lambda for text items; {@link #mode} selects the composable. */
public final class TextContentLambda implements z9.p_2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final androidx.compose.ui.e_2 modifier;

    /**
     * The ignored int comes before mode. Mode 0 expects a Special item and a callback, and any
     * other mode expects two Strings.
     */
    public TextContentLambda(final Object first, final Object second, final androidx.compose.ui.e_2 modifier,
            final int unused, final int mode) {
        super();
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        final int mode = this.mode;
        final D0.l_2 composer = (D0.l_2) o;
        ((Integer) o2).getClass();
        // Mode 0 shows the special offer item, and any other mode shows the info card.
        switch (mode) {

            case 0: {
                PromotionListKt.SpecialOfferItem((PromotionListUiState.PromotionItem.Special) this.first,
                        (z9.l_2) this.second, this.modifier, composer, x1_2.c(385));
                return m9.E_2.a;
            }
            default: {
                ProgramScreens.infoCard(x1_2.c(55), composer,
                        this.modifier, (String) this.first, (String) second);
                return m9.E_2.a;
            }
        }
    }
}
