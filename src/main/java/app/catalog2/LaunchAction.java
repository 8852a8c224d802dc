/*
 * Starts a new coroutine in the stored scope on each call, built around the same list state. Kind
 * 0 uses the car catalog body and any other kind uses the moto scroll body. The launch does not
 * wait: invoke returns Unit at once, and repeated calls start separate coroutines.
 */
package app.catalog2;

import androidx.compose.foundation.lazy.LazyListState;
import kotlinx.coroutines.BuildersKt;
import app.concurrency.internal.ContextScope;
import catalog.moto.list.ScrollToTopContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Launches the list coroutine of the car catalog (kind 0) or the moto catalog in the given scope.
public final class LaunchAction implements Function0 {
    public final int kind;
    public final ContextScope scope;
    public final LazyListState state;

    public LaunchAction(
            ContextScope scope,
            LazyListState state,
            int kind
    ) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final java.lang.Object invoke() {
        if (kind == 0) {
            CarCatalogLoadCoroutine carCatalogLoadCoroutine = new CarCatalogLoadCoroutine(state, null);
            // EmptyCoroutineContext adds nothing to the scope's context, and DEFAULT schedules the
            // body at once on the scope's dispatcher.
            BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, carCatalogLoadCoroutine);
            return Unit.INSTANCE;
        }
        ScrollToTopContinuation scrollToTopContinuation = new ScrollToTopContinuation(state, null);
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, scrollToTopContinuation);
        return Unit.INSTANCE;
    }
}
