/*
 * Action that flips a Boolean held in a MutableState, calls IntentUtils.vibrateShort, and then
 * passes the state's new value to onToggle.
 */
package app.ui3;

import android.content.Context;
import app.common.IntentUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAndNotifyAction implements Function0 {

    public final androidx.compose.runtime.MutableState state;
    public final Context context;
    public final Function1 onToggle;

    public ToggleAndNotifyAction(
        androidx.compose.runtime.MutableState state,
        Context context,
        Function1 onToggle) {
        this.state = state;
        this.context = context;
        this.onToggle = onToggle;
    }

    public final Object invoke() {
        androidx.compose.runtime.MutableState mutableState = this.state;

        // The state must hold a non-null Boolean; a null value throws on unboxing in the next
        // line.
        Boolean boolValue = (Boolean) mutableState.getValue();
        Boolean bool = !boolValue ? Boolean.TRUE : Boolean.FALSE;
        mutableState.setValue(bool);

        IntentUtils.vibrateShort(this.context);

        // The value is read back after setValue, so onToggle receives what the state now holds,
        // for example true after starting from false.
        Object value = mutableState.getValue();
        this.onToggle.invoke(value);

        return Unit.INSTANCE;
    }
}
