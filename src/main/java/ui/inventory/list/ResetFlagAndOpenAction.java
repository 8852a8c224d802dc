/*
 * Zero-argument action that clears a flag and then opens the app's settings screen through
 * IntentUtils. Both switch branches run the same two steps.
 */
package ui.inventory.list;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import app.common.IntentUtils;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ResetFlagAndOpenAction implements Function0 {
    public final int variant;
    public final MutableState state;
    public final Context context;

    public ResetFlagAndOpenAction(MutableState mutableState, Context context, int i) {
        this.variant = i;
        this.state = mutableState;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // The flag is cleared before leaving for settings, so it already reads false even
                // if opening settings fails.
                this.state.setValue(Boolean.FALSE);
                IntentUtils.openAppSettings(this.context);
                return Unit.INSTANCE;
            }
            default: {
                this.state.setValue(Boolean.FALSE);
                IntentUtils.openAppSettings(this.context);
                return Unit.INSTANCE;
            }
        }
    }
}
