package app.core;

/**
 * Sets the held state to false on every invoke, so repeated calls leave it false.
 */
public final class ClearFlagAction extends A9.q_2 implements z9.a_2 {
    public final D0.q0_2 flag;

    public ClearFlagAction(D0.q0_2 mutableState3) {
        super(0);
        this.flag = mutableState3;
    }

    @Override
    public final Object invoke() {
        Boolean value = Boolean.FALSE;
        this.flag.setValue(value);
        return m9.E_2.a;
    }
}
