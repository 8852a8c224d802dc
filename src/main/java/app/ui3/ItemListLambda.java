/*
 * Captures a list, a Modifier, an int, PaddingValues, a four-argument composable lambda and the
 * changed bits. When invoked, it replays ContactItemsList.show with the given Composer and returns
 * Unit.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;
import java.util.List;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ItemListLambda implements Function2 {

    public final List statusIcon;
    public final Modifier tint;
    public final int hasIcon;
    public final PaddingValues content;
    public final kotlin.jvm.functions.Function4 iconTint;
    public final int changed;

    public ItemListLambda(List statusIcon, Modifier tint, int hasIcon, PaddingValues content, ComposableLambda iconTint, int changed) {
        this.statusIcon = statusIcon;
        this.tint = tint;
        this.hasIcon = hasIcon;
        this.content = content;
        // The ComposableLambda argument is stored in a Function4-typed field, so it is later
        // passed to show as a four-argument function.
        this.iconTint = iconTint;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // changed | 1 sets bit 0 before updateChangedFlags; for example, 2 becomes 3. No defaults
        // value is stored, so the final argument is always 0.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ContactItemsList.show(this.statusIcon, this.tint, this.hasIcon, this.content, this.iconTint, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
