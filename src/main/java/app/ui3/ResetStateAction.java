package app.ui3;

import app.core.Unit;
import app.functions.Function0;
import app.functions.Function1;
import parsing.MutableState3;

/**
 * Clears the state, then reports phase through onError.
 */
public final class ResetStateAction implements Function0 {

    public final MutableState3 onDone;
    public final Function1 onError;
    public final int phase;

    public ResetStateAction(int phase, MutableState3 onDone, Function1 onError) {
        this.onDone = onDone;
        this.onError = onError;
        this.phase = phase;
    }

    @Override
    public final Object invoke() {
        // The state is set to false first, so onError already sees it reset.
        this.onDone.setValue(Boolean.FALSE);
        this.onError.invoke(Integer.valueOf(this.phase));
        return Unit.INSTANCE;
    }
}
