/*
 * Binds two ints to a two-argument callback. Invoking it boxes first and second as Integers,
 * passes them in that order to action and returns Unit.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PairInvokeAction implements Function0<Unit> {
    public final Function2 action;
    public final int first;
    public final int second;

    public PairInvokeAction(Function2 action, int first, int second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Unit invoke() {
        this.action.invoke(Integer.valueOf(this.first), Integer.valueOf(this.second));
        return Unit.INSTANCE;
    }
}
