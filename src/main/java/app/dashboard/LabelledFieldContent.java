/*
 * Captures the title, subtitle, date format, enabled and loading flags, the action and click
 * callbacks, and the modifier for one WorkdayScreen.TimeField call, and replays that call whenever
 * invoke supplies a composer. The second invoke argument must be a non-null Integer but is
 * otherwise ignored. The flags value is D0.x1_2.c of the constant 55, so it does not depend on
 * anything stored.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabelledFieldContent implements Function2 {
    public final String $title;
    public final String $subtitle;
    public final D1.H_2 $dateFormat;
    public final boolean $enabled;
    public final boolean $isLoading;
    /**
     * The one-argument callback, forwarded to TimeField next to the zero-argument onClick.
     */
    public final Function1 $action;
    public final androidx.compose.ui.e_2 $modifier;
    public final Function0 $onClick;

    public LabelledFieldContent(String str, String str2, D1.H_2 dateFormat, boolean z, boolean z2, Function1 function1, androidx.compose.ui.e_2 modifier, Function0 function0, int i) {
        this.$title = str;
        this.$subtitle = str2;
        this.$dateFormat = dateFormat;
        this.$enabled = z;
        this.$isLoading = z2;
        this.$action = function1;
        this.$modifier = modifier;
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D0.l_2 composer = (D0.l_2) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = D0.x1_2.c(55);
        String str = this.$title;
        String str2 = this.$subtitle;
        androidx.compose.ui.e_2 modifier = this.$modifier;
        Function0 function0 = this.$onClick;
        WorkdayScreen.TimeField(str, str2, this.$dateFormat, this.$enabled, this.$isLoading, this.$action, modifier, function0, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
