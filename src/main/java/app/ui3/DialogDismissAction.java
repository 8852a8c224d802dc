/*
 * Action that first calls IntentUtils.vibrateShort with the stored context and then reports the
 * stored index to onResult as a boxed Integer.
 */
package app.ui3;

import android.content.Context;
import app.common.IntentUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogDismissAction implements Function0 {

    public final Context context;
    public final Function1 onResult;
    public final int selectedIndex;

    public DialogDismissAction(Context context, Function1 onResult, int selectedIndex) {
        this.context = context;
        this.onResult = onResult;
        this.selectedIndex = selectedIndex;
    }

    public final Object invoke() {
        // This runs first, so if it throws, onResult is never called.
        IntentUtils.vibrateShort(this.context);

        Number valueOf = Integer.valueOf(this.selectedIndex);
        this.onResult.invoke(valueOf);

        return Unit.INSTANCE;
    }
}
