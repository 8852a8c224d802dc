/*
 * Keeps the arguments of one RetryableImage call and replays them when it is invoked as a
 * Compose-style (Composer, Int) function. The constructor stores every value once, and invoke
 * reads them back, adding only the composer and the converted mask.
 */
package app.ui3;

import android.content.Context;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.ContentScale;

/**
 * Re-runs ImageWithRetryKt.RetryableImage with the captured url, modifier, context, data source,
 * enabled flag and action callback.
 */
public final class RetryableImageCallWrapper implements Function2 {
    public final Context context;
    public final ContentScale dataSource;
    public final boolean enabled;
    public final int flags;
    public final int index;
    public final Modifier modifier;
    public final Function1 onAction;
    public final String url;

    /**
     * Fields are declared in alphabetical order, but the constructor and the call share one order,
     * url through onAction, and that is the order that matters.
     */
    public RetryableImageCallWrapper(String url, Modifier modifier, Context context, ContentScale dataSource, boolean enabled, Function1 onAction, int flags, int index) {
        this.url = url;
        this.modifier = modifier;
        this.context = context;
        this.dataSource = dataSource;
        this.enabled = enabled;
        this.onAction = onAction;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The second argument only needs to be a Number; its value is read and then discarded.
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // flags gets its low bit set before conversion. index is passed last, unconverted.
        int $this$updateChangedFlags$iv = this.flags | 1;
        ImageWithRetryKt.RetryableImage(this.url, this.modifier, this.context, this.dataSource, this.enabled, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags($this$updateChangedFlags$iv), this.index);
        return Unit.INSTANCE;
    }
}
