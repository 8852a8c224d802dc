package app.qrcode;

import A9.o_2;

import D0.q0_2;

import m9.E_2;

import z9.l_2;

/**
 * Stores the argument in state unchanged; $id fixes the type it expects.
 */
public final class StateUpdater implements l_2 {
    // Selects which value type invoke stores.
    public final int $id;
    public final q0_2 state;

    public StateUpdater(q0_2 mutableState, int i) {
        this.$id = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch ($id) {
            case 0:
                Boolean value = (Boolean) obj;
                // Unboxing a null argument throws NullPointerException before the state is
                // written.
                value.booleanValue();
                this.state.setValue(value);
                return E_2.a;
            case 1:
                String it = (String) obj;
                o_2.g(it, "it");
                this.state.setValue(it);
                return E_2.a;
            default:
                J1.k newValue = (J1.k) obj;
                this.state.setValue(newValue);
                return E_2.a;
        }
    }
}
