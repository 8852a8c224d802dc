/*
 * Writes the single argument of invoke into the captured MutableState, with $id choosing the check
 * applied first: a Boolean in case 0, a non-null String in case 1, and an IntSize for any other
 * id.
 */
package app.qrcode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class StateUpdater implements Function1 {
    // Selects which value type invoke stores.
    public final int $id;
    public final MutableState state;

    public StateUpdater(MutableState mutableState, int i) {
        this.$id = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch ($id) {
            case 0:
                Boolean value = (Boolean) obj;
                // Unboxing throws on null, so a null Boolean never reaches the state.
                value.booleanValue();
                this.state.setValue(value);
                return Unit.INSTANCE;
            case 1:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                this.state.setValue(it);
                return Unit.INSTANCE;
            default:
                androidx.compose.ui.unit.IntSize newValue = (androidx.compose.ui.unit.IntSize) obj;
                this.state.setValue(newValue);
                return Unit.INSTANCE;
        }
    }
}
