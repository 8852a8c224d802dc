/*
 * Holds the arguments of one WorkdayScreen.LabeledText call and replays that call with the
 * composer that invoke receives. The second invoke argument only has to be a non-null Integer;
 * otherwise getClass throws NullPointerException. The flags value passed on is D0.x1_2.c of the
 * constant 49 and does not depend on stored state, while $$default is forwarded unchanged.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InputFieldContent implements Function2 {
    public final String $adDescription;
    public final String $adPrice;
    public final androidx.compose.ui.e_2 $modifier;
    public final long $contentColor;
    public final W0.I_2 $textStyle;
    public final int $$default;

    public InputFieldContent(String str, String str2, androidx.compose.ui.e_2 modifier, long j10, W0.I_2 textStyle, int i10, int i11) {
        this.$adDescription = str;
        this.$adPrice = str2;
        this.$modifier = modifier;
        this.$contentColor = j10;
        this.$textStyle = textStyle;
        this.$$default = i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D0.l_2 composer = (D0.l_2) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = D0.x1_2.c(49);
        String str2 = this.$adPrice;
        W0.I_2 textStyle = this.$textStyle;
        int i10 = this.$$default;
        WorkdayScreen.LabeledText(this.$adDescription, str2, this.$modifier, this.$contentColor, textStyle, composer, updateChangedFlags, i10);
        return Unit.INSTANCE;
    }
}
