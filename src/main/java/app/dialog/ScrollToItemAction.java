package app.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Wraps a scroll to $page so it can be used as a plain Function0.
 */
public final class ScrollToItemAction implements Function0 {
    public final p0.b_2 $listState;
    public final int $page;
    public final Za.f_2 $scope;

    public ScrollToItemAction(Za.f_2 scope, p0.b_2 listState, int page) {
        this.$scope = scope;
        this.$listState = listState;
        this.$page = page;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A fresh continuation is built on every call and handed to $scope.
        ScrollToPageContinuation scrollToPage = new ScrollToPageContinuation(this.$listState, this.$page, null);
        Ua.f_2.e(this.$scope, null, scrollToPage, 3);
        return Unit.INSTANCE;
    }
}
