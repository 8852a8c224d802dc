/*
 * Resets a Compose MutableState when invoked: selector 0 writes null, and every other selector
 * writes Boolean.FALSE.
 */
package app.inventory.item;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final int selector;
    public final MutableState stateHolder;

    /**
     * The state comes first and the selector second, the reverse of the field order.
     */
    public ResetFlagAction(MutableState mutableState, int i) {
        this.selector = i;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                this.stateHolder.setValue(null);
                return Unit.INSTANCE;
            case 1:
                this.stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
