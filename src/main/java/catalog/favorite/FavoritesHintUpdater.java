/*
 * Applies a loaded favorites page to the catalog view model's UI state. It reads the current
 * state, works out whether banners are shown and whether an empty-list hint is needed, and writes
 * a copy back with compareAndSet, retrying if the state changed in between. The hint appears only
 * when a load other than LoadMode.MORE returns no items, and its text is picked by the selected
 * tab.
 */
package catalog.favorite;

import app.common.RequestResult;

import app.domain.CatalogItems;
import app.domain.CatalogSection;

import app.paging.LoadMode;
import app.paging.PageState;

import app.ui3.EmptyDataModel;

import java.util.Collection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FavoritesHintUpdater implements Function1 {
    public final CatalogFavoriteViewModel viewModel;
    /**
     * The load mode and the successful result that produced the page state; selection.data is read
     * as CatalogItems.
     */
    public final LoadMode action;
    public final RequestResult.SuccessResult selection;

    public FavoritesHintUpdater(CatalogFavoriteViewModel viewModel, LoadMode action, RequestResult.SuccessResult selection) {
        this.viewModel = viewModel;
        this.action = action;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object o) {
        PageState state = (PageState) o;
        CatalogFavoriteViewModel viewModel = this.viewModel;
        MutableStateFlow flow = viewModel.state;
        Object expected;
        CatalogFavoriteUIState current;
        boolean hasBanners;
        EmptyDataModel emptyData;
        // Everything in the loop is recomputed on each attempt, so a retry after a concurrent
        // update starts from the newer state. The copy takes the new page state, a true flag,
        // hasBanners and the hint, and the final mask argument of copy$default decides which
        // arguments replace fields.
        do {
            Object value;
            expected = value = flow.getValue();
            current = (CatalogFavoriteUIState) value;
            int[] mapping = CatalogFavoriteMappings.WhenMappings.$EnumSwitchMapping$0;
            LoadMode action = this.action;
            // A mode mapped to branch 1 keeps the banner flag already in the state; any other mode
            // recomputes it from whether the view model's banner list is empty.
            switch (mapping[action.ordinal()]) {
                case 1:
                    hasBanners = current.hasBanners;
                    break;
                default:
                    hasBanners = !((Collection) viewModel.banners).isEmpty();
                    break;
            }
            // An empty first page shows a hint depending on the selected tab.
            if (action != LoadMode.MORE && ((CatalogItems) selection.data).items.isEmpty()) {
                // tabIndex must be a valid index into tabs; sections with ordinal 0 and 1 get
                // their own fixed text, and any other ordinal throws NoWhenBranchMatchedException.
                int tabIndex = viewModel.tabIndex;
                int ordinal = ((CatalogSection) viewModel.tabs.get(tabIndex)).ordinal();
                String title;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    title = "\u0412\u044b \u0435\u0449\u0451 \u043d\u0435 \u0434\u043e\u0431\u0430\u0432\u0438\u043b\u0438 \u0432 \u0438\u0437\u0431\u0440\u0430\u043d\u043d\u043e\u0435 \u043d\u0438\u043a\u0430\u043a\u043e\u0439 \u043c\u043e\u0442\u043e\u0442\u0435\u0445\u043d\u0438\u043a\u0438. \u0421\u043c\u0435\u043b\u0435\u0435 \u0436\u043c\u0438\u0442\u0435 \u0441\u0435\u0440\u0434\u0435\u0447\u043a\u043e \u0432 \u043a\u0430\u0440\u0442\u043e\u0447\u043a\u0435 \u043c\u043e\u0442\u043e\u0442\u0435\u0445\u043d\u0438\u043a\u0438 \u0434\u043b\u044f \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u044f \u0432 \u0438\u0437\u0431\u0440\u0430\u043d\u043d\u043e\u0435.";
                } else {
                    title = "\u0412\u044b \u0435\u0449\u0451 \u043d\u0435 \u0434\u043e\u0431\u0430\u0432\u0438\u043b\u0438 \u0432 \u0438\u0437\u0431\u0440\u0430\u043d\u043d\u043e\u0435 \u043d\u0438\u043a\u0430\u043a\u043e\u0439 \u0442\u0435\u0445\u043d\u0438\u043a\u0438. \u0421\u043c\u0435\u043b\u0435\u0435 \u0436\u043c\u0438\u0442\u0435 \u0441\u0435\u0440\u0434\u0435\u0447\u043a\u043e \u0432 \u043a\u0430\u0440\u0442\u043e\u0447\u043a\u0435 \u0442\u0435\u0445\u043d\u0438\u043a\u0438 \u0434\u043b\u044f \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u044f \u0432 \u0438\u0437\u0431\u0440\u0430\u043d\u043d\u043e\u0435.";
                }
                emptyData = new EmptyDataModel(title);
            } else {
                // A non-empty page, or a load of more items, clears any previous hint.
                emptyData = null;
            }
        } while (!flow.compareAndSet(expected,
                CatalogFavoriteUIState.copy$default(current, state, true, hasBanners, 0, emptyData, null, null, 418)));
        return Unit.INSTANCE;
    }
}
