/*
 * Stored call that replays UserInfoMiniComponentsKt.renderUserInfoMini with the saved user info,
 * modifier, text size and content lambda whenever it is invoked with a composer.
 */
package app.core;

import sid.sdk.ui.models.root.ELKData;

public final class UserInfoComposable extends A9.q_2 implements z9.p_2 {
    public final ELKData.UserInfo info;
    public final androidx.compose.ui.e_2 modifier;
    public final long textSize;
    public final z9.p_2 content;
    public final int changedFlags;

    public UserInfoComposable(ELKData.UserInfo info, androidx.compose.ui.e_2 modifier, long textSize, z9.p_2 content, int changedFlags) {
        super(2);
        this.info = info;
        this.modifier = modifier;
        this.textSize = textSize;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object l, Object other) {
        D0.l_2 composer = (D0.l_2) l;
        // The lowest bit of changedFlags is set before D0.x1_2.c; the second invoke argument is
        // ignored.
        int updateChangedFlags = D0.x1_2.c(changedFlags | 1);
        UserInfoMiniComponentsKt.renderUserInfoMini(info, modifier, textSize, content, composer, updateChangedFlags);
        return m9.E_2.a;
    }
}
