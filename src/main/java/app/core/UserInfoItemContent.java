/*
 * Draws one user info entry inside a UserInfoContainer: an image with a placeholder, a spacer, an
 * info row with a click handler remembered across recompositions, and the item list below it when
 * that list is not empty. Padding and spacer height shrink to compactSpacing when the device
 * screen scale has changed.
 */
package app.core;

import java.util.List;

import app.lambda.ComposerUtils;
import sid.sdk.ui.models.root.Click;
import sid.sdk.ui.models.root.ELKData;
import sid.sdk.ui.utils.extensions.ArrangementExtensionsKt;

public final class UserInfoItemContent extends A9.q_2 implements z9.q_2 {
    public final String $title;
    public final Integer iconId;
    public final long $titleStyle;
    public final String textStyle;
    /**
     * Used only as the caller's change-flag word. It is shifted and masked to forward bits to the
     * child calls.
     */
    public final int textAlign;
    public final String urlTooltipEnabled;
    public final String $urlTooltip;
    public final String $urlTitleStyle;
    public final Click $urlTitle;
    public final z9.p_2 onAction;
    public final ELKData.UserInfo $urlTitleTappable;
    public final List $text;

    public UserInfoItemContent(String str, Integer num, long j, String str2, int i, String str3, String str4, String str5, Click click, z9.p_2 function2, ELKData.UserInfo userInfo, List list) {
        super(3);
        this.$title = str;
        this.iconId = num;
        this.$titleStyle = j;
        this.textStyle = str2;
        this.textAlign = i;
        this.urlTooltipEnabled = str3;
        this.$urlTooltip = str4;
        this.$urlTitleStyle = str5;
        this.$urlTitle = click;
        this.onAction = function2;
        this.$urlTitleTappable = userInfo;
        this.$text = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        l0.t_2 UserInfoContainer = (l0.t_2) obj;
        D0.l_2 composer2 = (D0.l_2) obj2;
        int intValue = ((Number) obj3).intValue();
        A9.o_2.g(UserInfoContainer, "$this$UserInfoContainer");
        if ((intValue & 81) == 16 && composer2.u()) {
            composer2.x();
        } else {
            // One value drives both the horizontal padding and the spacer height. Example: a
            // changed scale gives compactSpacing for both; otherwise both use contentSpacing.
            float f = ArrangementExtensionsKt.isDeviceScreenScaleWasChanged(composer2, 0) ? Dimens.compactSpacing : Dimens.contentSpacing;
            String str = this.$title;
            // A null title becomes an empty string, and a null iconId falls back to
            // defaultIconSize.
            if (str == null) {
                str = "";
            }
            Integer num = this.iconId;
            androidx.compose.ui.e_2.a_2 companion = androidx.compose.ui.e_2.a_2.a;
            // Shifts the caller's flags left by 18 and keeps only the bits inside mask 234881024
            // before passing them to ImageWithPlaceholder.
            ComposeHelpers.ImageWithPlaceholder(str, androidx.compose.foundation.layout.g_2.h(companion, f, 0.0f, 2), num != null ? num.intValue() : Dimens.defaultIconSize, 0.0f, null, 0.0f, this.$titleStyle, this.textStyle, composer2, (this.textAlign << 18) & 234881024, 248);
            ComposerUtils.spacer(composer2, androidx.compose.foundation.layout.i_2.d(companion, f));
            androidx.compose.ui.e_2 paddingStartBottom = androidx.compose.foundation.layout.g_2.h(companion, f, 0.0f, 2);
            composer2.f(511388516);
            z9.p_2 function2 = this.onAction;
            // The handler is rebuilt only when onAction or the user info has changed, or when
            // nothing is stored yet. Otherwise the remembered instance is reused, so InfoRow
            // receives the same function.
            boolean changed = composer2.L(function2);
            ELKData.UserInfo userInfo = this.$urlTitleTappable;
            boolean changed2 = changed | composer2.L(userInfo);
            Object objRememberedValue = composer2.g();
            if (changed2 || objRememberedValue == D0.l_2.a_2.a) {
                objRememberedValue = new ClickHandler(function2, userInfo);
                composer2.E(objRememberedValue);
            }
            // Closes the group started with key 511388516, so the two calls must stay paired.
            composer2.I();
            z9.l_2 function1 = (z9.l_2) objRememberedValue;
            String str2 = this.urlTooltipEnabled;
            Click click = this.$urlTitle;
            ComposeHelpers.InfoRow(paddingStartBottom, str2, this.$urlTooltip, this.$titleStyle, this.$urlTitleStyle, click, function1, composer2, (this.textAlign << 3) & 7168, 0);
            List list = this.$text;
            // An empty list skips both the spacer and the items.
            if (!list.isEmpty()) {
                ComposerUtils.spacer(composer2, androidx.compose.foundation.layout.i_2.d(companion, Dimens.sectionSpacing));
                // Builds the child's flags from two shifted slices of the caller's flags plus the
                // constant 8.
                TextStyles.UserInfoItems(list, this.$titleStyle, this.onAction, composer2, ((this.textAlign >> 3) & 112) | 8 | ((this.textAlign >> 6) & 896));
            }
        }
        return m9.E_2.a;
    }
}
