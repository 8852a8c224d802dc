package app.functions;

import D0.x1_2;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Stores the arguments of one ServiceDateContent call so invoke can repeat that call with the same
 * values.
 */
public final class ScreenFunction implements kotlin.jvm.functions.Function2 {
    public final ServiceDateManagerUiState owner;

    public final kotlin.jvm.functions.Function0 state;

    public final kotlin.jvm.functions.Function3 onEvent;

    public final kotlin.jvm.functions.Function2 content;

    public final kotlin.jvm.functions.Function1 modifier;

    public final kotlin.jvm.functions.Function0 onAction;

    public final int changedFlags;

    public ScreenFunction(ServiceDateManagerUiState owner, kotlin.jvm.functions.Function0 state, kotlin.jvm.functions.Function3 onEvent, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function1 modifier, kotlin.jvm.functions.Function0 onAction, int changedFlags) {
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
        // Bit 0 is always set, so a changedFlags of 0 is passed on as 1.
        int flags = changedFlags | 1;
        ServiceDateManagerKt.ServiceDateContent(owner, state, onEvent, content, modifier, onAction, $composer, RecomposeScopeImplKt.updateChangedFlags(flags));
        return Unit.INSTANCE;
    }
}
