package ui.service;

import m9.E_2;

/**
 * Binds an int to a one-argument action so that it can be run later with no arguments.
 */
public final class DeferredInvoker implements z9.a_2 {
    public final int kind;
    public final z9.l_2 action;
    public final int value;

    public DeferredInvoker(z9.l_2 action, int value, int kind) {
        this.kind = kind;
        this.action = action;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Every kind behaves the same way: the value is boxed and passed to the action. The kind
        // never changes the result.
        switch (this.kind) {
            case 0: {
                Integer integer = this.value;
                this.action.invoke(integer);
                return E_2.a;
            }
            case 1: {
                Integer integer = this.value;
                this.action.invoke(integer);
                return E_2.a;
            }
            case 2: {
                Integer integer = this.value;
                this.action.invoke(integer);
                return E_2.a;
            }
            case 3: {
                Integer integer = this.value;
                this.action.invoke(integer);
                return E_2.a;
            }
            default: {
                Integer integer = this.value;
                this.action.invoke(integer);
                return E_2.a;
            }
        }
    }
}
