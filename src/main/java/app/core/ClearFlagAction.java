/*
 * A no-argument action that writes false into the captured boolean state, so anything reading that
 * state sees false after the call.
 */
package app.core;

public final class ClearFlagAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState flag;

    public ClearFlagAction(androidx.compose.runtime.MutableState mutableState3) {
        super(0);
        this.flag = mutableState3;
    }

    @Override
    public final Object invoke() {
        Boolean value = Boolean.FALSE;
        this.flag.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
