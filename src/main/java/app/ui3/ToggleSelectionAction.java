/*
 * Action that reads an int index from a MutableState, writes back either its own option or -1, and
 * then reports the stored value to onSelect.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Selects {@link #option}, or clears the selection (-1) when it is already selected, and
 * reports the new value.
 */
public final class ToggleSelectionAction implements Function0<Unit> {

    public final androidx.compose.runtime.MutableState state;
    public final int option;
    public final Function1 onSelect;

    public ToggleSelectionAction(
        int option,
        androidx.compose.runtime.MutableState state,
        Function1 onSelect) {
        this.state = state;
        this.option = option;
        this.onSelect = onSelect;
    }

    public final Unit invoke() {
        androidx.compose.runtime.MutableState mutableState = this.state;

        // The state must hold a Number; a null or another type throws here.
        int intValue = ((Number) mutableState.getValue()).intValue();
        // With option 2, a current value of 2 becomes -1 and a value of 5 becomes 2.
        int selected = (intValue == this.option) ? -1 : this.option;

        Number selectedIndex = Integer.valueOf(selected);
        mutableState.setValue(selectedIndex);

        // Read back after setValue, so onSelect receives the value the state now holds.
        Object finalIndex = mutableState.getValue();
        this.onSelect.invoke(finalIndex);

        return Unit.INSTANCE;
    }
}
