/*
 * Replays ActionButtonKt.ActionButton with an action, a Modifier and an enabled flag when invoked
 * with a Composer, and returns Unit.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class VisibilityContentLambda implements Function2 {

    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * color holds the changed bits and contentColor the final flag argument of ActionButton.
     * Neither is used as a color value here.
     */
    public final int color;
    public final int contentColor;

    public VisibilityContentLambda(Function0 onClick, Modifier modifier, boolean enabled, int color, int contentColor) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.color = color;
        this.contentColor = contentColor;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // color | 1 sets bit 0 before updateChangedFlags; for example, 0 becomes 1 and 4 becomes
        // 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.color | 1);
        ActionButtonKt.ActionButton(this.onClick, this.modifier, this.enabled, composer, updateChangedFlags, this.contentColor);
        return Unit.INSTANCE;
    }
}
