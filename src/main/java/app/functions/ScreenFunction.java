/*
 * Holds the arguments for one ServiceDateManagerKt.ServiceDateContent call and passes them on
 * unchanged each time it is invoked with a Composer and an Integer, so the same call can be
 * repeated later with the same inputs.
 */
package app.functions;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenFunction implements Function2 {
    public final ServiceDateManagerUIState owner;

    public final Function0 state;

    public final Function3 onEvent;

    public final Function2 content;

    public final Function1 modifier;

    public final Function0 onAction;

    public final int changedFlags;

    public ScreenFunction(ServiceDateManagerUIState owner, Function0 state, Function3 onEvent, Function2 content, Function1 modifier, Function0 onAction, int changedFlags) {
        this.owner = owner;
        this.state = state;
        this.onEvent = onEvent;
        this.content = content;
        this.modifier = modifier;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) arg1;
        ((Integer) arg2).intValue();
        // The stored changedFlags get their lowest bit set before updateChangedFlags; for example,
        // a stored 6 becomes 7. The Integer argument is unboxed above only for its type and is
        // otherwise ignored.
        int flags = changedFlags | 1;
        ServiceDateManagerKt.ServiceDateContent(owner, state, onEvent, content, modifier, onAction, $composer, RecomposeScopeImplKt.updateChangedFlags(flags));
        return Unit.INSTANCE;
    }
}
