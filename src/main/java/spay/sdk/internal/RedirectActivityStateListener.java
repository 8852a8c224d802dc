/*
 * Callback that reacts only to ViewState.Hidden: for the activity it passes B4.e_2.B(activity),
 * null, a new RedirectActivityLambda and 3 to Ua.f_2.e, and it returns m9.E_2.a.
 */
package spay.sdk.internal;

import spay.sdk.RedirectActivity;

public final class RedirectActivityStateListener extends A9.q_2 implements z9.l_2 {
    public final RedirectActivity activity;

    public RedirectActivityStateListener(RedirectActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((ViewState) obj) instanceof ViewState.Hidden) {
            RedirectActivity activity = this.activity;
            Ua.f_2.e(B4.e_2.B(activity), null, new RedirectActivityLambda(activity, null), 3);
        }
        return m9.E_2.a;
    }
}
