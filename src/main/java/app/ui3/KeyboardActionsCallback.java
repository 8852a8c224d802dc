package app.ui3;

public final class KeyboardActionsCallback implements z9.l_2 {
    public final boolean enabled;
    public final z9.a_2 onAction;

    public KeyboardActionsCallback(z9.a_2 onAction, boolean enabled) {
        this.enabled = enabled;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o) {
        s0.h0_2 scope = (s0.h0_2) o;
        A9.o_2.g(scope, "$this$KeyboardActions");
        // When the callback is disabled, the keyboard action is swallowed. The scope is cast but
        // takes no other part.
        if (this.enabled) {
            this.onAction.invoke();
        }
        return m9.E_2.a;
    }
}
