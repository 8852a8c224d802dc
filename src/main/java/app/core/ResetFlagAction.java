/*
 * No-argument callback that sets the captured MutableState to false on every call and returns
 * Unit, so calling it again when the state is already false changes nothing.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetFlagAction extends Lambda implements Function0 {

    public final androidx.compose.runtime.MutableState flagState;

    public ResetFlagAction(androidx.compose.runtime.MutableState flagState) {
        super(0);
        this.flagState = flagState;
    }

    public final Object invoke() {
        Boolean value = Boolean.FALSE;
        this.flagState.setValue(value);
        return Unit.INSTANCE;
    }
}
