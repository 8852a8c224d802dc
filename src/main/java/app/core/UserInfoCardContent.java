/*
 * Restart callback for a user info card. It captures every argument of
 * TextStyles.renderUserInfoCard when created and, when invoked with a composer, calls that
 * function again with the same values.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import sid.sdk.ui.models.root.ELKData;

public final class UserInfoCardContent extends Lambda implements Function2 {
    public final long $backgroundColor;
    /**
     * Change mask from the first call, reused unchanged on every re-invocation.
     */
    public final int $changed;
    public final Function2 $content;
    public final long $contentColor;
    public final androidx.compose.ui.e_2 $modifier;
    public final ELKData.UserInfo $userInfo;

    public UserInfoCardContent(ELKData.UserInfo userInfo, androidx.compose.ui.e_2 modifier, long backgroundColor, long contentColor, Function2 content, int changed) {
        super(2);
        this.$userInfo = userInfo;
        this.$modifier = modifier;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
        this.$content = content;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D0.l_2 composer = (D0.l_2) obj;
        ((Number) obj2).intValue();
        // Bit 0 of the captured mask is forced on before D0.x1_2.c; for example a captured 0x30
        // becomes 0x31.
        int changedFlags = D0.x1_2.c(this.$changed | 1);
        TextStyles.renderUserInfoCard(this.$userInfo, this.$modifier, this.$backgroundColor, this.$contentColor, this.$content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
