/*
 * Restart lambda that reruns one composable with the values captured at construction, chosen by
 * kind. Kind 0 calls ServiceTypeListContent and kind 1 calls TestDriveContent; each constructor
 * fixes its own kind. Both branches set bit 0 of the stored change flags and normalise them with
 * updateChangedFlags before passing them on.
 */
package ui.service;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.news.ui.TestDriveScreenKt;
import app.news.ui.TestDriveModelListUIState;

public final class ComposableBinder implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final Object uiState;
    public final Function0 content;
    public final Function1 onEvent;
    public final Function0 fallback;
    public final int changed;

    public ComposableBinder(ServiceTypeListUIState uiState, Function0 content, Function1 onEvent, Function0 fallback, int changed) {
        this.kind = 0;
        this.uiState = uiState;
        this.content = content;
        this.onEvent = onEvent;
        this.fallback = fallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ServiceTypeScreenKt.ServiceTypeListContent((ServiceTypeListUIState) this.uiState, this.content, this.onEvent, this.fallback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // TestDriveContent takes fallback before onEvent, the reverse of the kind 0 call.
                TestDriveScreenKt.TestDriveContent((TestDriveModelListUIState) this.uiState, this.content, this.fallback, this.onEvent, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Parameter order differs from the kind 0 constructor: fallback comes before onEvent, but both
     * land in the same named fields.
     */
    public ComposableBinder(TestDriveModelListUIState uiState, Function0 content, Function0 fallback, Function1 onEvent, int changed) {
        this.kind = 1;
        this.uiState = uiState;
        this.content = content;
        this.fallback = fallback;
        this.onEvent = onEvent;
        this.changed = changed;
    }
}
