/*
 * Defers a call: invoking it passes the stored int, boxed as an Integer, to the stored Function1
 * and returns Unit.
 */
package app.contact;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredIntCall implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final Function1 action;
    public final int value;

    /**
     * The stored value is the second argument, and the branch selector is the third.
     */
    public /* synthetic */ DeferredIntCall(Function1 function1, int i, int i2) {
        this.$r8$classId = i2;
        this.action = function1;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch does the same thing, so the selector does not change the outcome.
        switch (this.$r8$classId) {
            case 0:
                this.action.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 1:
                this.action.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 2:
                this.action.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 3:
                this.action.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            default:
                this.action.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
        }
    }
}
