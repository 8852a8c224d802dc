/*
 * Wraps a zero-argument action and, when invoked, calls autoRepeat once and returns Unit. variant
 * selects a branch, but both branches make the same single call.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RepeatingActionLambda implements Function0 {

    public final int variant;
    public final Function0 autoRepeat;

    public RepeatingActionLambda(int variant, Function0 autoRepeat) {
        this.variant = variant;
        this.autoRepeat = autoRepeat;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.autoRepeat.invoke();
                return Unit.INSTANCE;
            default:
                this.autoRepeat.invoke();
                return Unit.INSTANCE;
        }
    }
}
