/*
 * Holds the arguments of a mini user info call and replays
 * UserInfoMiniComponentsKt.showUserInfoMini with them. It runs when invoked with a Composer and an
 * int whose value is discarded. The saved mask has bit 0 set before updateChangedFlags, so 2
 * becomes 3 before that call.
 */
package app.core;

import androidx.compose.ui.Modifier;
import app.functions.Function2;
import app.lang.Unit;
import app.notification.Lambda1Base;
import parsing.Companion;
import parsing.Composer;
import sid.sdk.ui.models.root.ELKData;

public final class UserInfoContent extends Lambda1Base implements Function2 {
    public final Function2 content;
    public final ELKData.UserInfoMini mini;
    public final Modifier modifier;
    public final long color;
    public final int changed;

    public UserInfoContent(ELKData.UserInfoMini userInfoMini, Modifier modifier2, long j, Function2 function2, int i) {
        super(2);
        this.mini = userInfoMini;
        this.modifier = modifier2;
        this.color = j;
        // The content lambda is handed to the composable and is not called here.
        this.content = function2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number)obj2).intValue();
        // The mask is rebuilt from the unchanged field on every invoke.
        int i = Companion.updateChangedFlags(this.changed | 1);
        long j = this.color;
        Function2 function2 = this.content;
        UserInfoMiniComponentsKt.showUserInfoMini(this.mini, this.modifier, j, function2, composer, i);
        return Unit.INSTANCE;
    }
}
