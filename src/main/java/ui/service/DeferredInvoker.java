/*
 * Thunk that calls the stored action with the stored int and returns Unit. Every branch of the
 * switch does the same thing, so the result does not depend on kind.
 */
package ui.service;

import kotlin.Unit;

public final class DeferredInvoker implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final kotlin.jvm.functions.Function1<Integer, ?> action;
    public final int value;

    /**
     * Argument order is action, value, then kind.
     */
    public DeferredInvoker(kotlin.jvm.functions.Function1<Integer, ?> action, int value, int kind) {
        this.kind = kind;
        this.action = action;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The int is boxed to Integer for the call, and whatever the action returns is
                // dropped.
                this.action.invoke(this.value);
                return Unit.INSTANCE;
            }
            case 1: {
                this.action.invoke(this.value);
                return Unit.INSTANCE;
            }
            case 2: {
                this.action.invoke(this.value);
                return Unit.INSTANCE;
            }
            case 3: {
                this.action.invoke(this.value);
                return Unit.INSTANCE;
            }
            default: {
                this.action.invoke(this.value);
                return Unit.INSTANCE;
            }
        }
    }
}
