/*
 * When invoked, sets the MutableState onDone to false and then passes phase, boxed as an Integer,
 * to onError.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class ResetStateAction implements Function0 {

    public final MutableState onDone;
    public final Function1 onError;
    public final int phase;

    public ResetStateAction(int phase, MutableState onDone, Function1 onError) {
        this.onDone = onDone;
        this.onError = onError;
        this.phase = phase;
    }

    @Override
    public final Object invoke() {
        // The state is cleared before the callback runs, so anything onError reads from onDone
        // already sees false.
        this.onDone.setValue(Boolean.FALSE);
        this.onError.invoke(Integer.valueOf(this.phase));
        return Unit.INSTANCE;
    }
}
