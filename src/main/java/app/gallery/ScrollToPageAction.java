package app.gallery;

import kotlinx.coroutines.BuildersKt;

import config.EmployeeListConfig;

import functions.Function0;

import lang.Unit;

import pager.PagerState;

import parsing.MutableState2;

public final class ScrollToPageAction implements Function0 {
    public final MutableState2 scrollState;
    public final int page;
    public final EmployeeListConfig scope;
    public final PagerState pagerState;

    public ScrollToPageAction(MutableState2 scrollState, int page, EmployeeListConfig scope, PagerState pagerState) {
        this.scrollState = scrollState;
        this.page = page;
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        // Does nothing when the pager state already shows this page. Otherwise the scroll runs in
        // a coroutine launched on scope.
        int current = this.scrollState.getIntValue();
        int page = this.page;
        if (current != page) {
            ScrollToPageContinuation continuation = new ScrollToPageContinuation(this.pagerState, page, null);
            BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, continuation);
        }
        return Unit.INSTANCE;
    }
}
