package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Lambda wrapper.
 */
public final class ScheduledCallback implements Function0 {

    /**
     * Stored as int and boxed to Integer on invoke.
     */
    public final int value;
    public final Function1 callback;
    public final int kind;

    public ScheduledCallback(Function1 onBack, int requireUnlock, int kind) {
        this.kind = kind;
        this.callback = onBack;
        this.value = requireUnlock;
    }

    @Override
    public Object invoke() {
        int kind = this.kind;
        Function1 callback = this.callback;
        Object arg = this.value;
        // Every kind invokes callback with value and returns Unit.
        switch (kind) {
            default:
                callback.invoke((Integer)arg);
                return Unit.INSTANCE;
            case 1:
                callback.invoke((Integer)arg);
                return Unit.INSTANCE;
        }
    }
}
