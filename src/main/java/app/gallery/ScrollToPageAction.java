/*
 * Scrolls a pager to a given page in a coroutine, but only when the int state does not already
 * hold that page.
 */
package app.gallery;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.runtime.MutableIntState;

public final class ScrollToPageAction implements Function0 {
    public final MutableIntState scrollState;
    public final int page;
    public final CoroutineScope scope;
    public final PagerState pagerState;

    public ScrollToPageAction(MutableIntState scrollState, int page, CoroutineScope scope, PagerState pagerState) {
        this.scrollState = scrollState;
        this.page = page;
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        int current = this.scrollState.getIntValue();
        int page = this.page;
        // When the state already equals the target page, no coroutine is launched and the call
        // does nothing.
        if (current != page) {
            ScrollToPageContinuation continuation = new ScrollToPageContinuation(this.pagerState, page, null);
            // The scroll runs in the given scope, so it is cancelled along with that scope.
            BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, continuation);
        }
        return Unit.INSTANCE;
    }
}
