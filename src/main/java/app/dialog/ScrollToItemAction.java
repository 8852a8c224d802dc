/*
 * Turns a jump to one page of a PagerState into a Function0 callback. Each invocation launches a
 * new coroutine in the captured scope that runs ScrollToPageContinuation with the stored state and
 * page.
 */
package app.dialog;

import androidx.compose.foundation.pager.PagerState;

import app.gallery.ScrollToPageContinuation;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ScrollToItemAction implements Function0 {
    public final PagerState $listState;
    public final int $page;
    public final CoroutineScope $scope;

    public ScrollToItemAction(CoroutineScope scope, PagerState listState, int page) {
        this.$scope = scope;
        this.$listState = listState;
        this.$page = page;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ScrollToPageContinuation scrollToPage = new ScrollToPageContinuation(this.$listState, this.$page, null);
        // launch returns its Job at once and invoke does not keep it, so the caller can neither
        // wait on nor cancel the scroll through this callback. Each call starts a separate
        // coroutine.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, scrollToPage);
        return Unit.INSTANCE;
    }
}
