/*
 * Each invocation raises the count held in counterState by one and stores a newly built image
 * request in resultHolder. The request is built from the context, the new count, the url,
 * ownerState and the debug flag, so successive invocations build requests with different counts.
 */
package app.ui3;

import android.content.Context;
import core.Unit;
import functions.Function0;
import parsing.MutableState2;
import parsing.MutableState3;

public final class ContextLoaderAction implements Function0 {
    public final MutableState2 counterState;
    public final Context context;
    public final boolean debugMode;
    public final MutableState3 ownerState;
    public final MutableState3 resultHolder;
    public final String url;

    public ContextLoaderAction(MutableState2 mutableState2, MutableState3 mutableState3, Context context, String str, MutableState3 mutableState32, boolean z) {
        this.counterState = mutableState2;
        this.resultHolder = mutableState3;
        this.context = context;
        this.url = str;
        this.ownerState = mutableState32;
        this.debugMode = z;
    }

    @Override
    public final Object invoke() {
        // The increment must come first because buildImageRequest reads getCount() afterwards: a
        // count of 2 becomes 3, and the request is built with 3.
        this.counterState.setCount(this.counterState.getCount() + 1);
        this.resultHolder.setValue(ImageWithRetryKt.buildImageRequest(this.context, this.counterState.getCount(), this.url, this.ownerState, this.debugMode));
        return Unit.INSTANCE;
    }
}
