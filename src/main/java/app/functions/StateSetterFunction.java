package app.functions;

import androidx.compose.runtime.MutableState;

import app.common.StringUtilsKt;

import kotlin.Unit;

public final class StateSetterFunction implements kotlin.jvm.functions.Function1 {
    public final MutableState state;

    public final int mode;

    public StateSetterFunction(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public Object invoke(Object arg1) {
        switch (mode) {
            case 0: {
                m1.u_2 it = (m1.u_2) arg1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // Only a DATE selection moves to MANAGER. For any other kind the call does
                // nothing.
                if (((SelectionState) state.getValue()).kind == SelectionState.Kind.DATE) {
                    MutableState mutableState = state;
                    SelectionState selectionState = new SelectionState(SelectionState.Kind.MANAGER, (int) V0.c_2.f(it.e0(0L)));
                    mutableState.setValue(selectionState);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String s = (String) arg1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "it");
                // Non-digit characters are removed before the value is stored.
                String value = Sa.r_2.A0(11, StringUtilsKt.digitsOnly(s));
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 2: {
                J1.k size = (J1.k) arg1;
                MutableState mutableState = state;
                mutableState.setValue(size);
                return Unit.INSTANCE;
            }
            case 3: {
                long packed = ((J1.k) arg1).a;
                // Keeps only the low 32 bits of the packed long: 0x0000000A00000014 stores 20.
                Integer newValue = (int) (packed & 0xFFFFFFFFL);
                state.setValue(newValue);
                return Unit.INSTANCE;
            }
        }
        // Any mode other than 0 to 3 stores the string unchanged. An argument that is not a String
        // fails the cast.
        String text = (String) arg1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
        state.setValue(text);
        return Unit.INSTANCE;
    }
}
