package app.functions;

import D0.x1_2;

import m9.E_2;

/**
 * Stores the arguments of one ServiceDateContent call so invoke can repeat that call with the same
 * values.
 */
public final class ScreenFunction implements z9.p_2 {
    public final ServiceDateManagerUiState owner;

    public final z9.a_2 state;

    public final z9.q_2 onEvent;

    public final z9.p_2 content;

    public final z9.l_2 modifier;

    public final z9.a_2 onAction;

    public final int changedFlags;

    public ScreenFunction(ServiceDateManagerUiState owner, z9.a_2 state, z9.q_2 onEvent, z9.p_2 content, z9.l_2 modifier, z9.a_2 onAction, int changedFlags) {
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
        D0.l_2 $composer = (D0.l_2) arg1;
        ((Integer) arg2).intValue();
        // Bit 0 is always set, so a changedFlags of 0 is passed on as 1.
        int flags = changedFlags | 1;
        ServiceDateManagerKt.ServiceDateContent(owner, state, onEvent, content, modifier, onAction, $composer, x1_2.c(flags));
        return E_2.a;
    }
}
