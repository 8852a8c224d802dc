/*
 * Closes a dialog by setting a Boolean state to false, then opens the app's settings screen for
 * the stored context.
 */
package app.camera;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import app.common.IntentUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final int classId;
    public final /* synthetic */ Context context;
    public final /* synthetic */ MutableState flag;

    /**
     * Both ids run the same two steps, so classId does not change behaviour; the flag is always
     * cleared before the settings screen opens.
     */
    public /* synthetic */ DismissAction(MutableState mutableState3, Context context, int i) {
        this.classId = i;
        this.flag = mutableState3;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.flag.setValue(Boolean.FALSE);
                IntentUtils.openAppSettings(this.context);
                return Unit.INSTANCE;
            default:
                this.flag.setValue(Boolean.FALSE);
                IntentUtils.openAppSettings(this.context);
                return Unit.INSTANCE;
        }
    }
}
