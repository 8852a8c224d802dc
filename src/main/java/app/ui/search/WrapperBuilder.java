/*
 * Packs five unrelated lambdas into one z9.l_2, chosen by kind. The three Object fields hold
 * different types for each kind and are cast in each case. The cases fill a LazyColumn with search
 * items, route attachment sheet events, write a page result into the employee list state, add a
 * loading item after other content, and handle a keyboard action. Every case returns E_2.a.
 */
package app.ui.search;

import app.attachment.AttachmentSheet;
import app.blockpost.DispatchLambda;
import app.common.RequestResult;
import app.norvatix.ui.ParkingClientState;
import app.domain.MimeTypes;
import app.employees.ManagerListUiState;
import app.employees.ManagerListViewModel;
import app.paging.LoadMode;
import app.paging.LoadingItemContent;
import app.paging.PageState;

import android.content.Context;

import Xa.d0_2;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import m0.B_2;

import m9.E_2;

import s0.h0_2;

public final class WrapperBuilder implements z9.l_2 {
    public final int kind;
    /**
     * Cast to BrandListUiState, z9.a_2, ManagerListViewModel, PageState or U0.j_2, depending on
     * kind.
     */
    public final Object viewModel;
    public final Object onSelect;
    public final Object context;

    public WrapperBuilder(Object viewModel, Object onSelect, Object context, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onSelect = onSelect;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                B_2 lazyListScope = (B_2) obj;
                A9.o_2.g(lazyListScope, "$this$LazyColumn");
                BrandListUiState brandListUiState = (BrandListUiState) this.viewModel;
                int size = brandListUiState.items.size();
                DispatchLambda dispatchLambda = new DispatchLambda(brandListUiState, 2);
                z9.l_2 onItemSelect = (z9.l_2) this.onSelect;
                Context context = (Context) this.context;
                SearchItemsContent searchItemsContent = new SearchItemsContent(brandListUiState, onItemSelect, context);
                // The row count is the item count at the moment this lambda runs, and rows are
                // described by a DispatchLambda of kind 2. Each row's content comes from
                // SearchItemsContent, wrapped in L0.b_2.
                B_2.a(lazyListScope, size, dispatchLambda, null, new L0.b_2(918864596, true, searchItemsContent), 4);
                break;
            case 1:
                AttachmentSheet.OrganizationKind event = (AttachmentSheet.OrganizationKind) obj;
                A9.o_2.g(event, "event");
                // Each of the three sheet events calls a different captured object. Any other
                // event throws m9.k.
                if (event.equals(AttachmentSheet.OrganizationKind.KindA.INSTANCE)) {
                    ((z9.a_2) this.viewModel).invoke();
                    break;
                } else if (event.equals(AttachmentSheet.OrganizationKind.KindB.INSTANCE)) {
                    ((z9.a_2) this.onSelect).invoke();
                    break;
                } else if (event.equals(AttachmentSheet.OrganizationKind.KindC.INSTANCE)) {
                    // The MIME type keys of mimeToExtension are passed as a String array to the a
                    // method of the object in context.
                    Object[] keys = ((Collection) ((Map) MimeTypes.mimeToExtension).keySet()).toArray(new String[0]);
                    ((e.h_2) this.context).a(keys);
                    break;
                } else {
                    throw new m9.k();
                }
            case 2:
                PageState pageState = (PageState) obj;
                ManagerListViewModel managerListViewModel = (ManagerListViewModel) this.viewModel;
                d0_2 uiStateFlow = managerListViewModel.uiState;
                // Retry until the state update is applied atomically
                while (true) {
                    Object current = uiStateFlow.getValue();
                    ManagerListUiState managerListUiState = (ManagerListUiState) current;
                    boolean showAnimation = managerListViewModel.showAnimation || managerListUiState.showFireworkAnimation;
                    LoadMode loadMode = LoadMode.MORE;
                    LoadMode loadMode2 = (LoadMode) this.onSelect;
                    RequestResult.SuccessResult successResult = (RequestResult.SuccessResult) this.context;
                    boolean showEmpty = false;
                    // The empty-state block is shown only when the load is not a MORE load and the
                    // returned list is empty.
                    if (loadMode2 != loadMode && ((List) successResult.data).isEmpty()) {
                        showEmpty = true;
                    }
                    String query = managerListUiState.query;
                    int selectedFilter = managerListUiState.selectedFilter;
                    boolean favorite = managerListUiState.favorite;
                    // The title and text are chosen in priority order: an active query first, then
                    // favourites, then selectedFilter 1, then a fallback message.
                    String title = query != null ? "Никого не нашлось" : favorite ? "В избранном никого нет" : selectedFilter == 1 ? "С вами ещё никто не работал" : "Сотрудников не нашлось";
                    String text = query != null ? "Попробуй ввести в поиск что-то другое. Искать можно по ФИО, должности и подразделению." : favorite ? "Вы ещё никого не добавили в избранное. Нажимайте на сердечко в карточке сотрудника для добавления в избранное." : selectedFilter == 1 ? "Запишитесь на сервис и тут появятся сотрудники, которые будут с вами взаимодействовать." : "Так не должно быть, мы уже чиним список, не переживайте.";
                    ManagerListUiState.EmptyData emptyData = new ManagerListUiState.EmptyData(title, text, showEmpty);
                    // Content counts as present during a MORE load, when data came back, or while
                    // a pendingRequest exists.
                    boolean hasContent = loadMode2 == loadMode || !((Collection) successResult.data).isEmpty() || managerListViewModel.pendingRequest != null;
                    ManagerListUiState updated = ManagerListUiState.copy$default(managerListUiState, pageState, false, 0, hasContent, null, null, null, null, showAnimation, emptyData, 990);
                    if (uiStateFlow.h(current, updated)) {
                        // The flag is cleared only after the update has been applied, so a retried
                        // update still picks up the animation.
                        if (managerListViewModel.showAnimation) {
                            managerListViewModel.setShowAnimation(false);
                            break;
                        }
                        break;
                    }
                }
                break;
            case 3:
                B_2 lazyListScope2 = (B_2) obj;
                A9.o_2.g(lazyListScope2, "$this$LazyColumn");
                ((z9.l_2) this.onSelect).invoke(lazyListScope2);
                PageState pageState2 = (PageState) this.viewModel;
                z9.a_2 retry = (z9.a_2) this.context;
                LoadingItemContent loadingItemContent = new LoadingItemContent(pageState2, retry);
                B_2.c(lazyListScope2, null, new L0.b_2(-1783381882, true, loadingItemContent), 3);
                break;
            default:
                h0_2 keyboardActionScope = (h0_2) obj;
                A9.o_2.g(keyboardActionScope, "$this$KeyboardActions");
                ((U0.j_2) this.viewModel).o(true);
                if (!((ParkingClientState) this.onSelect).enabled) {
                    ((z9.a_2) this.context).invoke();
                    break;
                }
                break;
        }
        return E_2.a;
    }

    /**
     * This constructor fixes kind to 3, and its arguments are in a different order from the
     * general constructor.
     */
    public WrapperBuilder(z9.l_2 onSelect, PageState viewModel, z9.a_2 context) {
        this.kind = 3;
        this.onSelect = onSelect;
        this.viewModel = viewModel;
        this.context = context;
    }
}
