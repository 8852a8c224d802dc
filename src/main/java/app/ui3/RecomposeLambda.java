package app.ui3;

import actions.ActionHandler;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * This class holds no state. Each call renders ActionHandler again with a fixed 1, whatever flags
 * were passed in.
 */
public final class RecomposeLambda implements kotlin.jvm.functions.Function2 {

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) flags).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ActionHandler.render(currentComposer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
