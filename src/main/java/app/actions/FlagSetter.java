/*
 * Writes a Boolean into a Compose MutableState when invoked with no arguments: mode 0 sets it to
 * true, mode 1 flips it, and any other mode sets it to false.
 */
package app.actions;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FlagSetter implements Function0 {
    public FlagSetter(MutableState state, int mode) {

        this.mode = mode; this.state = state; }

    public final MutableState state;

    public final int mode;

    @Override
    public final Object invoke() {
        MutableState state = this.state;
        
        switch (this.mode) {
            case 0: {
                // Writes only when the value is currently false, so a state that is already true
                // is left untouched. Modes 0 and 1 need a non-null Boolean, or unboxing throws.
                if (((Boolean)state.getValue()).booleanValue()) {
                } else {
                    state.setValue(Boolean.TRUE);

                }

                return Unit.INSTANCE;
            }
            case 1: {
                Boolean value = (Boolean)state.getValue();
                state.setValue(!value.booleanValue());
                return Unit.INSTANCE;
            }
            case 2: {
            } default: {
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
