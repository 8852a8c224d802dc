/*
 * Forwards a clicked Click, together with the user info captured at construction, to the stored
 * two-argument onClick callback; when that callback is null the click is dropped and m9.E_2.a is
 * still returned.
 */
package app.core;

import sid.sdk.ui.models.root.Click;
import sid.sdk.ui.models.root.ELKData;

public final class ClickHandlerLambda2 extends A9.q_2 implements z9.l_2 {
    public final z9.p_2 $onClick;
    public final ELKData.UserInfoMini $userInfo;

    public ClickHandlerLambda2(z9.p_2 onClick, ELKData.UserInfoMini userInfoMini) {
        super(1);
        this.$onClick = onClick;
        this.$userInfo = userInfoMini;
    }

    @Override
    public final Object invoke(Object obj) {
        Click link = (Click) obj;
        z9.p_2 onClick = this.$onClick;
        if (onClick != null) {
            onClick.invoke(this.$userInfo, link);
        }
        return m9.E_2.a;
    }
}
