package app.lambdas;

import D0.x1_2;

import app.lambda.ComposerUtils;

/** Compose lambda around a single action; {@link #mode} selects the composable. */
public final class LayoutLambda implements z9.p_2 {
    
    public final int mode;

    public final z9.a_2 action;

    /**
     * The first int is ignored. Mode 0 shows the review dialog, and any other value shows the
     * action button.
     */
    public LayoutLambda(final int unused, final int mode, final z9.a_2 action) {
        super();
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int mode = this.mode;
        final D0.l_2 composer = (D0.l_2) o;
        ((Integer) o2).getClass();
        switch (mode) {

            case 0: {
                PromotionListKt.RequestReviewDialog(this.action, composer,
                        x1_2.c(1));
                return m9.E_2.a;
            }
            default: {
                ComposerUtils.ActionButton(this.action, composer, x1_2.c(1));
                return m9.E_2.a;
            }
        }

    }
}
