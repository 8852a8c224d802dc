/*
 * Calls a stored Function1 with the stored index when invoked. Every action value, including any
 * outside 0 to 5, makes the same call with the index boxed as an Integer, so action has no effect
 * on what happens.
 */
package app.gallery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SelectIndexAction implements Function0 {
    public final int action;
    public final Function1 bounds;
    public final int index;

    /**
     * The third argument sets action and the second sets index.
     */
    public SelectIndexAction(Function1 bounds, int index, int i) {
        this.action = i;
        this.bounds = bounds;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                // The return value of the callback is discarded and Unit is returned instead.
                this.bounds.invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
            case 1:
                this.bounds.invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
            case 2:
                this.bounds.invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
            case 3:
                this.bounds.invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
            case 4:
                this.bounds.invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
            case 5:
                this.bounds.invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
            default:
                this.bounds.invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
        }
    }
}
