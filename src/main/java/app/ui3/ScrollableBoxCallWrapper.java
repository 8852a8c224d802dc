/*
 * Captures the arguments of ScrollBoxes.ScrollableBox: a FloatAnimationState, two composable
 * lambdas, a boolean and a Modifier, along with the changed and defaults ints. When invoked, it
 * replays that call with the given Composer and returns Unit.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ScrollableBoxCallWrapper implements Function2 {

    public final kotlin.jvm.functions.Function2 content;
    public final boolean enabled;
    public final FloatAnimationState buttonModifier;
    public final Modifier contentColor;
    public final kotlin.jvm.functions.Function2 enabled1;
    public final int changed;
    public final int defaults;

    /**
     * The constructor order differs from the field order. invoke passes the values in constructor
     * order: buttonModifier, content, enabled, contentColor, enabled1.
     */
    public ScrollableBoxCallWrapper(FloatAnimationState buttonModifier, ComposableLambda content, boolean enabled, Modifier contentColor, ComposableLambda enabled1, int changed, int defaults) {
        this.buttonModifier = buttonModifier;
        this.content = content;
        this.enabled = enabled;
        this.contentColor = contentColor;
        this.enabled1 = enabled1;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // changed | 1 sets bit 0 before updateChangedFlags; for example, 6 becomes 7. defaults
        // goes through unchanged as the final argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ScrollBoxes.ScrollableBox(this.buttonModifier, this.content, this.enabled, this.contentColor, this.enabled1, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
