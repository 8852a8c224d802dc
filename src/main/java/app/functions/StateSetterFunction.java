/*
 * Writes into one captured state holder from a one-argument callback, with the mode choosing how
 * arg1 becomes the new value.
 */
package app.functions;

import D0.q0_2;

import app.common.StringUtilsKt;

import m9.E_2;

public final class StateSetterFunction implements z9.l_2 {
    public final q0_2 state;

    public final int mode;

    public StateSetterFunction(q0_2 state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public Object invoke(Object arg1) {
        switch (mode) {
            case 0: {
                m1.u_2 it = (m1.u_2) arg1;
                A9.o_2.g(it, "it");
                // This follows the same rule as mode 0 of MultiCaseFunction: only a DATE selection
                // is replaced by a MANAGER one, and any other kind stays.
                if (((SelectionState) state.getValue()).kind == SelectionState.Kind.DATE) {
                    q0_2 mutableState = state;
                    SelectionState selectionState = new SelectionState(SelectionState.Kind.MANAGER, (int) V0.c_2.f(it.e0(0L)));
                    mutableState.setValue(selectionState);
                }
                return E_2.a;
            }
            case 1: {
                String s = (String) arg1;
                A9.o_2.g(s, "it");
                // digitsOnly removes the non-digit characters first, and the result is passed with
                // 11 to Sa.r_2.A0 before it is stored.
                String value = Sa.r_2.A0(11, StringUtilsKt.digitsOnly(s));
                state.setValue(value);
                return E_2.a;
            }
            case 2: {
                J1.k size = (J1.k) arg1;
                q0_2 mutableState = state;
                mutableState.setValue(size);
                return E_2.a;
            }
            case 3: {
                long packed = ((J1.k) arg1).a;
                // Only the low 32 bits of the packed long are kept. For example,
                // 0x0000000500000007 stores 7, and a low half of 0xFFFFFFFF stores -1.
                Integer newValue = (int) (packed & 0xFFFFFFFFL);
                state.setValue(newValue);
                return E_2.a;
            }
        }
        // Any mode outside 0 to 3 stores arg1 as an unchanged String.
        String text = (String) arg1;
        A9.o_2.g(text, "it");
        state.setValue(text);
        return E_2.a;
    }
}
