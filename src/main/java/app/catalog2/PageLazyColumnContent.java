/*
 * Builds the rows of the catalog page list from the car catalog state. A banner pager row comes
 * first, added only when banners exist. After it comes either one placeholder row, when the page
 * has no items, or one row per item. The pager receives the pages holder and onItemClick, and the
 * item rows receive the other nine callbacks.
 */
package app.catalog2;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.domain.MultiLambda;
import app.paging.PageState;
import app.ui3.ViewStateHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

// Fills the catalog page list: the banner pager, then either a placeholder or one row per item.
public final class PageLazyColumnContent implements Function1 {
    public final CarCatalogUIState state;
    public final ViewStateHolder pages;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onHeaderClick;
    public final Function1 onFooterClick;
    public final Function1 onRetry;
    public final Function1 onEmpty;
    public final Function1 onLoadMore;
    public final Function1 onPageChange;
    public final Function1 onScroll;
    public final Function1 onRefresh;

    public PageLazyColumnContent(
            CarCatalogUIState state,
            ViewStateHolder pages,
            Function1 onItemClick,
            Function1 onItemLongClick,
            Function1 onHeaderClick,
            Function1 onFooterClick,
            Function1 onRetry,
            Function1 onEmpty,
            Function1 onLoadMore,
            Function1 onPageChange,
            Function1 onScroll,
            Function1 onRefresh
    ) {
        this.state = state;
        this.pages = pages;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onHeaderClick = onHeaderClick;
        this.onFooterClick = onFooterClick;
        this.onRetry = onRetry;
        this.onEmpty = onEmpty;
        this.onLoadMore = onLoadMore;
        this.onPageChange = onPageChange;
        this.onScroll = onScroll;
        this.onRefresh = onRefresh;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$PageLazyColumn");
        CarCatalogUIState catalogState = state;
        // With no banners there is no pager row, so the list starts with the placeholder or the
        // first item.
        if (!((Collection) catalogState.banners).isEmpty()) {
            ViewStateHolder pagerState = pages;
            Function1 function1 = onItemClick;
            PagerContent banner = new PagerContent(catalogState, pagerState, function1);
            // The fixed key -2 keeps the pager row's identity stable across recompositions.
            LazyListScope.c(lazyListScope, "-2", new ComposableLambdaImpl(-735592963, true, banner), 2);
        }
        PageState page = catalogState.copy;
        // With banners and five items the list gets six rows, and with no banners and no items it
        // gets only the placeholder.
        if (page.items.isEmpty()) {
            LazyListScope.c(lazyListScope, "-3", CarCatalogLambdas.componentLambda, 2);
        } else {
            int size = page.items.size();
            // Item keys come from a MultiLambda over the same state. They must be unique across
            // items and must not clash with the fixed keys, as lazy list keys require.
            MultiLambda itemKey = new MultiLambda(catalogState, 2);
            CatalogItemContent itemContent = new CatalogItemContent(catalogState, onItemLongClick, onHeaderClick,
                    onFooterClick, onRetry, onEmpty, onLoadMore, onPageChange, onScroll, onRefresh);
            // The row count is the items list size at the time the list is built.
            LazyListScope.a(lazyListScope, size, itemKey, null, new ComposableLambdaImpl(1525070356, true, itemContent), 4);
        }
        return Unit.INSTANCE;
    }
}
