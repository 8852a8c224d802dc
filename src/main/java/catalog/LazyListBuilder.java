/*
 * Adds the catalog screen's rows to a LazyListScope in a fixed order. First come an item keyed
 * "-1" from CatalogItemCard and one keyed "-2" from CatalogHeaderItem. A "-3" row from
 * CatalogPagerItem follows only when banners is non-empty. Then each details entry gets a header
 * via scope.e and, while that entry is expanded, its item rows via scope.items. All row content is
 * wrapped in ComposableLambdaImpl with fixed keys, and the callbacks captured at construction are
 * passed down unchanged.
 */
package catalog;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.bottomsheet.SwitchedLambda;
import app.employees.EmployeeListConfig;
import app.insurance.NavGraphHandler;
import app.parking.edit.TwoArgLambda;
import app.ui3.CatalogExitDialogKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LazyListBuilder implements Function1 {
    public final CatalogItemModel screenState;
    public final Function1 value;
    public final boolean isPlaying;
    public final Function0 leftAction;
    public final Function0 rightAction;
    public final Function0 upAction;
    public final Function0 downAction;
    public final Function0 actionHome;
    public final Function0 action4;
    public final Function0 actionBack;
    public final CatalogExitDialogKt exitDialog;
    public final Function1 onHeader;
    public final EmployeeListConfig config;
    /**
     * Used only inside the TwoArgLambda that every detail header shares.
     */
    public final m0.D_2 listState;

    public LazyListBuilder(CatalogItemModel screenState, Function1 value, boolean isPlaying, Function0 leftAction, Function0 rightAction, Function0 upAction, Function0 downAction, Function0 actionHome, Function0 action4, Function0 actionBack, CatalogExitDialogKt exitDialog, Function1 onHeader, EmployeeListConfig config, m0.D_2 listState) {
        this.screenState = screenState;
        this.value = value;
        this.isPlaying = isPlaying;
        this.leftAction = leftAction;
        this.rightAction = rightAction;
        this.upAction = upAction;
        this.downAction = downAction;
        this.actionHome = actionHome;
        this.action4 = action4;
        this.actionBack = actionBack;
        this.exitDialog = exitDialog;
        this.onHeader = onHeader;
        this.config = config;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object object) {
        LazyListScope scope = (LazyListScope) object;
        Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
        CatalogItemModel model = this.screenState;
        Function1 listener = this.value;
        boolean isPlaying = this.isPlaying;
        Function0 leftAction = this.leftAction;
        Function0 rightAction = this.rightAction;
        Function0 upAction = this.upAction;
        Function0 downAction = this.downAction;
        Function0 actionHome = this.actionHome;
        Function0 action4 = this.action4;
        // These string keys identify rows for LazyColumn. Changing one changes that row's
        // identity, and they must stay distinct from each other.
        LazyListScope.c(scope, "-1", new ComposableLambdaImpl((int)1847726864, (boolean)true, new CatalogItemCard(model, listener, isPlaying, leftAction, rightAction, upAction, downAction, actionHome, action4)), (int)2);
        Function0 actionBack = this.actionBack;
        LazyListScope.c(scope, "-2", new ComposableLambdaImpl((int)-296730489, (boolean)true, new CatalogHeaderItem(model, actionBack, action4)), (int)2);
        // An empty banner list adds no "-3" row at all.
        if (!model.banners.isEmpty()) {
            LazyListScope.c(scope, (Object)"-3", new ComposableLambdaImpl(-2134023765, true, new CatalogPagerItem(this.exitDialog, model, this.onHeader)), (int)2);
        }
        // One TwoArgLambda is built per invocation and shared by every detail header. Each header
        // also receives its own index and the whole details list.
        TwoArgLambda twoArgLambda = new TwoArgLambda(this.config, this.listState, model, 2);
        CatalogItemDetailsModel.CatalogItem.Description description = BarrierViewModel.description;
        List list = model.details;
        Intrinsics.checkNotNullParameter(list, "models");
        int index = 0;
        // The index < 0 case is reached only if the int counter wraps past Integer.MAX_VALUE. Then
        // throwIndexOverflow throws, so the following throw null never runs.
        for (Object e : list) {
            int nextIndex = index + 1;
            if (index >= 0) {
                StickyHeaderContent headerContent = new StickyHeaderContent((CatalogItemDetailsModel)e, twoArgLambda, index, list);
                scope.e(null, null, new ComposableLambdaImpl(683571577, true, headerContent));
                // A header is added for every entry. Item rows are added only for entries whose
                // expanded value is true when this builder runs.
                if (((CatalogItemDetailsModel)e).expanded.getValue()) {
                    int size = ((CatalogItemDetailsModel)e).items.size();
                    Function1 keyFactory = new NavGraphHandler((CatalogItemDetailsModel)e, 5);
                    Function1 contentTypeFactory = new SwitchedLambda((CatalogItemDetailsModel)e, 5);
                    SpecItemRenderer specItemRenderer = new SpecItemRenderer((CatalogItemDetailsModel)e);
                    // Requests size rows for this entry. NavGraphHandler and SwitchedLambda, both
                    // built with 5 over the same entry, supply the key and content-type functions,
                    // and SpecItemRenderer supplies each row's content.
                    scope.items(size, keyFactory, contentTypeFactory, new ComposableLambdaImpl((int)1156161050, (boolean)true, specItemRenderer));
                }
                index = nextIndex;
                continue;
            }
            CollectionsKt.throwIndexOverflow();
            throw null;
        }
        return Unit.INSTANCE;
    }
}
