/*
 * Records the arguments of a collapsed info card call so that
 * InfoCardComposables.InfoCardCollapsed can be run again with the same inputs. The constructor
 * stores every argument in a field. invoke takes a Composer and an int whose value it discards,
 * then replays the call with the stored fields and a refreshed change mask.
 */
package app.core;

import androidx.compose.ui.Modifier;
import app.functions.Function1;
import app.functions.Function2;
import app.lang.Unit;
import app.notification.Lambda1Base;
import parsing.Companion;
import parsing.Composer;
import sid.sdk.ui.models.root.Click;

public final class ActionContent extends Lambda1Base implements Function2 {
    public final Function1 onAction;
    public final Modifier.Companion modifier;
    public final Click click;
    public final String title;
    public final String subtitle;
    public final String value;
    public final String caption;
    public final long colorStart;
    public final long colorEnd;
    public final boolean enabled;
    /**
     * The change mask from the original call; invoke ORs in bit 0 before each replay.
     */
    public final int changed;

    public ActionContent(int i, long j, long j2, Modifier.Companion modifierCompanion, String str, String str2, String str3, String str4, Function1 function1, Click click, boolean z) {
        // Arity 2 matches the two-argument invoke required by Function2.
        super(2);
        this.modifier = modifierCompanion;
        this.title = str;
        this.subtitle = str2;
        this.value = str3;
        this.click = click;
        this.enabled = z;
        this.colorStart = j;
        this.colorEnd = j2;
        this.onAction = function1;
        this.caption = str4;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number)obj2).intValue();
        // Bit 0 is set on the stored mask before it goes through updateChangedFlags, so a stored 6
        // becomes 7.
        int i = Companion.updateChangedFlags(this.changed | 1);
        long j = this.colorStart;
        long j2 = this.colorEnd;
        Modifier.Companion modifierCompanion = this.modifier;
        String str = this.title;
        String str2 = this.subtitle;
        String str3 = this.value;
        String str4 = this.caption;
        Function1 function1 = this.onAction;
        Click click = this.click;
        boolean z = this.enabled;
        // The argument order differs from the constructor: the mask and both colors come first,
        // and the composer follows colorEnd.
        InfoCardComposables.InfoCardCollapsed(i, j, j2, composer, modifierCompanion, str, str2, str3, str4, function1, click, z);
        return Unit.INSTANCE;
    }
}
