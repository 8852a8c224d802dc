/*
 * Stores a value derived from its argument into a Compose MutableState when invoked. What the
 * argument must be, and what gets stored, depend on mode.
 */
package app.actions;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;
import compose.UnitBoxes;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Mode 0 stores an IntSize, mode 1 an Integer, any other mode a Boolean, so the state's value type
 * depends on mode.
 */
public final class StateSetter implements Function1 {
    public StateSetter(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    public final MutableState state;

    public final int mode;

    @Override
    public final Object invoke(Object value) {
        int argMode = this.mode;
        MutableState state = this.state;
        
        switch (argMode) {
            case 0: {
                long packedSize = ((IntSize) value).getPackedValue();
                // The size is rebuilt from its packed long before it is stored, rather than stored
                // as received.
                IntSize size = UnitBoxes.intSize(packedSize);
                state.setValue(size);
                return Unit.INSTANCE;
            } case 1: {
                long packedSize = ((IntSize) value).getPackedValue();
                // lower 32 bits hold the height
                Integer integer = (int) (packedSize & 0xffffffffL);
                state.setValue(integer);
                return Unit.INSTANCE;
            } default: {
                Boolean flag = (Boolean) value;
                // Only true is written, and false leaves the state as it was, so this setter can
                // raise the flag but never clear it; a null argument throws on unboxing.
                if (flag) {
                    state.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
