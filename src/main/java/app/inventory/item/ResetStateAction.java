/*
 * Resets a MutableState, then opens the app settings through IntentUtils.openAppSettings with the
 * stored context. Selector 0 writes null and any other selector writes Boolean.FALSE.
 */
package app.inventory.item;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import app.common.IntentUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final int selector;
    public final MutableState stateHolder;
    public final Context context;

    public ResetStateAction(MutableState stateHolder, Context context, int i) {
        this.selector = i;
        this.stateHolder = stateHolder;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            // The state is reset before the settings screen is opened, in both branches.
            case 0:
                this.stateHolder.setValue(null);
                IntentUtils.openAppSettings(this.context);
                return Unit.INSTANCE;

            default:
                this.stateHolder.setValue(Boolean.FALSE);
                IntentUtils.openAppSettings(this.context);
                return Unit.INSTANCE;
        }
    }
}
