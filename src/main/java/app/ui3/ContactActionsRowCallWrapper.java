/*
 * Captures the arguments of a ContactActionsRow.show call: a modifier, a boolean, two actions, a
 * float, and the changed and defaults ints. When invoked, it replays that call with the given
 * Composer. It keeps the stored changed bits rather than passing a fixed value.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ContactActionsRowCallWrapper implements Function2 {

    public final Modifier modifier;
    public final boolean initial;
    public final Function0 start;
    public final Function0 end;
    public final float hasStoryboard;
    public final int changed;
    public final int defaults;

    public ContactActionsRowCallWrapper(Modifier modifier, boolean initial, Function0 start, Function0 end, float hasStoryboard, int changed, int defaults) {
        this.modifier = modifier;
        this.initial = initial;
        this.start = start;
        this.end = end;
        this.hasStoryboard = hasStoryboard;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The stored changed value is ORed with 1 before updateChangedFlags, so bit 0 is always
        // set; for example, 6 becomes 7. The defaults value is passed through as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ContactActionsRow.show(this.modifier, this.initial, this.start, this.end, this.hasStoryboard, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
