/*
 * Adapts one Function1 to several screens and picks its behaviour by $r8$classId, which is fixed
 * at construction. Ids 0 and 6 route a UI event to one of the captured callbacks. Ids 1 to 5 and
 * the default branch take a new PageState and publish it into a view model's MutableStateFlow. The
 * captured f$0, f$1 and f$2 mean something different for each id, so the casts in invoke must
 * match what the caller stored. Each state write reads the current value, builds a copy and
 * retries with compareAndSet until no other writer has changed the value in between.
 */
package app.contact;

import android.content.Context;

import app.blog.BlogListUiState;
import app.blog.BlogListViewModel;
import app.blog.ErrorMapper;
import app.catalog2.CarCatalogUIState;
import app.catalog2.CarCatalogViewModel;
import app.common.CommonUtilsKt;
import app.common.RequestResult;
import app.domain.CarListResponse;
import app.domain.DrivewayHistoryData;
import app.domain.Driveways;
import app.domain.MotoCatalogData;
import app.employees.ManagerListUiState;
import app.employees.ManagerListViewModel;
import app.fuel.GasStationListUiState;
import app.fuel.GasStationListViewModel;
import app.history.DrivewayHistoryState;
import app.history.DrivewayHistoryViewModel;
import app.mileage.MileageDialogState;
import app.model.CatalogBanner;
import app.model.CatalogFilterParameters;
import app.paging.LoadMode;
import app.paging.PageState;
import app.paging.PagingController;
import app.ui3.DrivewayInfoModel;

import catalog.CatalogBannerModel;
import catalog.moto.list.MotoCatalogUiState;
import catalog.moto.list.MotoCatalogViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActionHandler implements Function1 {
    /**
     * Selects the branch taken in invoke; any value outside 0 to 6 falls through to the
     * gas-station branch.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * The type of each captured value depends on $r8$classId: for example, f$0 is a Function0 for
     * id 0 but a LoadMode for ids 2 and 3.
     */
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;

    /**
     * Stores the three values unchanged; the branch selector is the last argument, not the first.
     */
    public /* synthetic */ ActionHandler(Object obj, Object obj2, Object obj3, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object value;
        List arrayList;
        DrivewayInfoModel drivewayInfoModel;
        Object obj2 = this.f$1;
        Object obj3 = this.f$2;
        Object obj4 = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                // Submit calls f$0, Changed passes its text to f$2, and Back calls f$1; any other
                // event type throws NoWhenBranchMatchedException.
                ContactFormState.Event event = (ContactFormState.Event) obj;
                A9.o_2.g(event, "event");
                if (event.equals(ContactFormState.Event.Submit.INSTANCE)) {
                    ((Function0) obj4).invoke();
                } else if (event instanceof ContactFormState.Event.Changed) {
                    String str = ((ContactFormState.Event.Changed) event).text;
                    ((Function1) obj3).invoke(str);
                } else {
                    if (!event.equals(ContactFormState.Event.Back.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ((Function0) obj2).invoke();
                }
                return Unit.INSTANCE;
            case 1:
                PageState pageState = (PageState) obj;
                BlogListViewModel blogListViewModel = (BlogListViewModel) obj4;
                // If another writer updates uiState between getValue and compareAndSet, the copy
                // is rebuilt from the fresh value, so no concurrent change is lost. The dialog
                // comes from PagingController.resultForMode, given the LoadMode in f$1 and the
                // ErrorResult in f$2 wrapped in an ErrorMapper with tag 0.
                MutableStateFlow mutableStateFlow = blogListViewModel.uiState;
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, BlogListUiState.copy$default((BlogListUiState) value, pageState, false, 0, null, (BlogListUiState.DialogState) PagingController.resultForMode((LoadMode) obj2, new ErrorMapper((RequestResult.ErrorResult) obj3, 0)), 126)));
                return Unit.INSTANCE;
            case 2:
                PageState pageState2 = (PageState) obj;
                LoadMode loadMode = (LoadMode) obj4;
                CarCatalogViewModel carCatalogViewModel = (CarCatalogViewModel) obj2;
                RequestResult.SuccessResult successResult = (RequestResult.SuccessResult) obj3;
                // Any mode other than MORE replaces the cached car list with the response items,
                // and a MORE load leaves cars as it was. For example, a FROM_SCRATCH response with
                // three items stores those three.
                if (loadMode != LoadMode.MORE) {
                    List<CatalogBanner> list = ((CarListResponse) successResult.data).items;
                    carCatalogViewModel.cars = list;
                }
                MutableStateFlow mutableStateFlow2 = carCatalogViewModel.stateFlow;
                CarCatalogUIState carCatalogUIState;
                String title;
                do {
                    value = mutableStateFlow2.getValue();
                    carCatalogUIState = (CarCatalogUIState) value;
                    // Unless the mode is MORE, banners are rebuilt from the response items,
                    // keeping only title and image; a MORE load reuses the banners already in
                    // state. The ArrayList is sized from the collection, or 10 when the items are
                    // not a Collection.
                    if (loadMode != LoadMode.MORE) {
                        Iterable iterable = (Iterable) ((CarListResponse) successResult.data).items;
                        arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            CatalogBanner catalogBanner = (CatalogBanner) it.next();
                            arrayList.add(new CatalogBannerModel(catalogBanner.getTitle(), catalogBanner.getImage()));
                        }
                    } else {
                        arrayList = carCatalogUIState.banners;
                    }
                    CatalogFilterParameters.SortValue sort = carCatalogViewModel.filterState.sort;
                    // The sort title is null when no sort is selected.
                    title = sort != null ? sort.getTitle() : null;
                } while (!mutableStateFlow2.compareAndSet(value, CarCatalogUIState.copy$default(carCatalogUIState, pageState2, true, 0, title, null, null, arrayList, null, null, carCatalogViewModel.showAnimation, 876)));
                // The copy above has already captured showAnimation, so the flag is switched off
                // only after the write succeeds.
                if (carCatalogViewModel.showAnimation) {
                    carCatalogViewModel.setShowAnimation(false);
                }
                return Unit.INSTANCE;
            case 3:
                PageState pageState3 = (PageState) obj;
                LoadMode loadMode2 = (LoadMode) obj4;
                MotoCatalogViewModel motoCatalogViewModel = (MotoCatalogViewModel) obj2;
                RequestResult.SuccessResult successResult2 = (RequestResult.SuccessResult) obj3;
                // Unlike the car catalog, the cached list is replaced only on FROM_SCRATCH, and it
                // takes the response banners rather than its items.
                if (loadMode2 == LoadMode.FROM_SCRATCH) {
                    motoCatalogViewModel.items = ((MotoCatalogData) successResult2.data).banners;
                }
                MutableStateFlow mutableStateFlow3 = motoCatalogViewModel.uiState;
                MotoCatalogUiState motoCatalogUiState;
                String title2;
                boolean animate;
                boolean isEmpty;
                do {
                    value = mutableStateFlow3.getValue();
                    motoCatalogUiState = (MotoCatalogUiState) value;
                    CatalogFilterParameters.SortValue sort2 = motoCatalogViewModel.filterState.sort;
                    title2 = sort2 != null ? sort2.getTitle() : null;
                    animate = motoCatalogViewModel.showAnimation;
                    // isEmpty is false for a MORE load; for any other mode it is true exactly when
                    // the response has no items. For example, FROM_SCRATCH with zero items gives
                    // true, while MORE with zero items gives false.
                    isEmpty = loadMode2 != LoadMode.MORE;
                    if (isEmpty) {
                        isEmpty = ((MotoCatalogData) successResult2.data).items.isEmpty();
                    }
                    // Banner models are rebuilt only on FROM_SCRATCH; every other mode keeps the
                    // banners already in state.
                    switch (loadMode2) {
                        case FROM_SCRATCH:
                            Iterable iterable3 = (Iterable) ((MotoCatalogData) successResult2.data).banners;
                            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                            Iterator it2 = iterable3.iterator();
                            while (it2.hasNext()) {
                                CatalogBanner catalogBanner2 = (CatalogBanner) it2.next();
                                arrayList.add(new CatalogBannerModel(catalogBanner2.getTitle(), catalogBanner2.getImage()));
                            }
                            break;
                        default:
                            arrayList = motoCatalogUiState.banners;
                            break;
                    }
                } while (!mutableStateFlow3.compareAndSet(value, MotoCatalogUiState.copy$default(motoCatalogUiState, pageState3, 0, null, 0, title2, null, null, arrayList, null, null, animate, isEmpty, 3516)));
                if (motoCatalogViewModel.showAnimation) {
                    motoCatalogViewModel.setShowAnimation(false);
                }
                return Unit.INSTANCE;
            case 4:
                PageState pageState4 = (PageState) obj;
                ManagerListViewModel managerListViewModel = (ManagerListViewModel) obj4;
                // Uses the same retry pattern as the blog list, with ErrorMapper tag 1 and the
                // result cast to the manager list Dialog type.
                MutableStateFlow mutableStateFlow4 = managerListViewModel.uiState;
                do {
                    value = mutableStateFlow4.getValue();
                } while (!mutableStateFlow4.compareAndSet(value, ManagerListUiState.copy$default((ManagerListUiState) value, pageState4, false, 0, false, null, null, (ManagerListUiState.Dialog) PagingController.resultForMode((LoadMode) obj2, new ErrorMapper((RequestResult.ErrorResult) obj3, 1)), null, false, null, 3838)));
                return Unit.INSTANCE;
            case 5:
                PageState state = (PageState) obj;
                // Here f$0 is the view model, f$1 the successful response and f$2 the PageState
                // from before this page was applied.
                RequestResult.SuccessResult successResult3 = (RequestResult.SuccessResult) obj2;
                Driveways driveways = ((DrivewayHistoryData) successResult3.data).driveways;
                DrivewayHistoryViewModel drivewayHistoryViewModel = (DrivewayHistoryViewModel) obj4;
                // The data source is replaced with the response driveways even when the state
                // below is not published.
                drivewayHistoryViewModel.dataSource = driveways;
                // If the page added no items, so the old and new item counts are equal, and
                // driveInfo is not empty, another MORE load starts and the state stays unchanged.
                // For example, 20 items before and 20 after with non-empty driveInfo calls
                // load(LoadMode.MORE).
                if (((PageState) obj3).items.size() == state.items.size() && !((DrivewayHistoryData) successResult3.data).driveInfo.isEmpty()) {
                    drivewayHistoryViewModel.load(LoadMode.MORE);
                } else {
                    MutableStateFlow mutableStateFlow5 = drivewayHistoryViewModel.state;
                    DrivewayHistoryState drivewayHistoryState;
                    do {
                        value = mutableStateFlow5.getValue();
                        drivewayHistoryState = (DrivewayHistoryState) value;
                        DrivewayHistoryData drivewayHistoryData = (DrivewayHistoryData) successResult3.data;
                        // Region ordinal 0 keeps the current driveway model, or builds one from
                        // the perpetual and days values as strings if there is none. Ordinal 1
                        // clears the model, and any other ordinal throws.
                        int regionOrdinal = drivewayHistoryData.region.ordinal();
                        if (regionOrdinal != 0) {
                            if (regionOrdinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            drivewayInfoModel = null;
                        } else {
                            drivewayInfoModel = drivewayHistoryState.driveway;
                            if (drivewayInfoModel == null) {
                                drivewayInfoModel = new DrivewayInfoModel(String.valueOf(drivewayHistoryData.driveways.perpetual), String.valueOf(drivewayHistoryData.driveways.days), true);
                            }
                        }
                    } while (!mutableStateFlow5.compareAndSet(value, DrivewayHistoryState.copy$default(drivewayHistoryState, state, drivewayInfoModel, drivewayHistoryViewModel.showAnimation || drivewayHistoryState.showAnimation, null, null, 24)));
                    // The published showAnimation is the OR of the view model flag and the
                    // existing state flag, so once it is true in state it stays true through this
                    // branch. The view model flag is then turned off.
                    if (drivewayHistoryViewModel.showAnimation) {
                        drivewayHistoryViewModel.setShowAnimation(false);
                    }
                }
                return Unit.INSTANCE;
            case 6:
                // Dismiss calls f$0 and Next calls f$1. A ToastEvent shows its text using the
                // Context in f$2, then also calls f$0 when its dismiss flag is set. Any other
                // event throws.
                MileageDialogState.MileageDialogEvent event2 = (MileageDialogState.MileageDialogEvent) obj;
                A9.o_2.g(event2, "event");
                if (event2.equals(MileageDialogState.MileageDialogEvent.DismissEvent.INSTANCE)) {
                    ((Function0) obj4).invoke();
                } else if (event2.equals(MileageDialogState.MileageDialogEvent.NextEvent.INSTANCE)) {
                    ((Function0) obj2).invoke();
                } else {
                    if (!(event2 instanceof MileageDialogState.MileageDialogEvent.ToastEvent)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    CommonUtilsKt.showToast((Context) obj3, ((MileageDialogState.MileageDialogEvent.ToastEvent) event2).text);
                    if (((MileageDialogState.MileageDialogEvent.ToastEvent) event2).dismiss) {
                        ((Function0) obj4).invoke();
                    }
                }
                return Unit.INSTANCE;
            default:
                // Reached for every id other than 0 to 6. Uses the same retry pattern as the blog
                // list, with ErrorMapper tag 2.
                PageState pageState5 = (PageState) obj;
                GasStationListViewModel gasStationListViewModel = (GasStationListViewModel) obj4;
                MutableStateFlow mutableStateFlow6 = gasStationListViewModel.uiState;
                do {
                    value = mutableStateFlow6.getValue();
                } while (!mutableStateFlow6.compareAndSet(value, GasStationListUiState.copy$default((GasStationListUiState) value, pageState5, null, null, null, (GasStationListUiState.DialogState) PagingController.resultForMode((LoadMode) obj2, new ErrorMapper((RequestResult.ErrorResult) obj3, 2)), 14)));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes the selector at 0 for contact-form events. The second Function0 goes to f$1 (Back) and
     * the Function1 to f$2 (Changed), so argument order differs from field order.
     */
    public ActionHandler(Function0 function0, Function0 function02, Function1 function1) {
        this.$r8$classId = 0;
        this.f$0 = function0;
        this.f$2 = function1;
        this.f$1 = function02;
    }
}
