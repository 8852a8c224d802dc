/*
 * Implements many one-argument callbacks in one class, with id choosing the case and arg holding
 * the object that case works on. Some cases add NavHost destinations or fill a fragment
 * transaction. Others route a selection to MainView screens, update view-model state, or forward a
 * value to another callback. One case returns a string while every other case returns Unit. The
 * default case drives a barcode view from a lifecycle event given at construction.
 */
package app.insurance;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import D0.n0_2;

import androidx.navigation.NavGraphBuilder;

import U0.D_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import app.bonus2.ContactListUiState;
import app.bonus2.ContactListViewModel;
import catalog.CatalogItemDetailsModel;
import app.catalog.settings.CatalogSettingsViewModel;
import app.common.CommonUtilsKt;
import app.common.NavigationKt;
import app.common.OrderFilter;
import app.concurrency.ErrorCallback;
import app.news2.LocalNewsFragment;
import app.employees.ui.Route;
import app.domain.CatalogFilter;
import app.domain.FilterValue;
import app.holder.GsonUtils;
import app.instructions.InstructionsFragment;
import app.log.Logger2;
import app.model.BlockPostUser;
import app.model.VideoBonus;
import app.navhost.FragmentHost;
import app.news.LocalNews;
import app.paging.PageState;
import app.parking.ParkingDocsFragment;
import app.ride.CarColorFragment;
import app.text.MessageFormatter;
import app.text.StringBuilderFactory;
import app.ui.request.TransitListFragment;
import app.util.CommonUtils;

import com.journeyapps.barcodescanner.BarcodeView;
import com.yandex.metrica.YandexMetrica;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.Lazy;

import ru.zennetix.base.Analytics;
import ru.zennetix.ui.main.AppActivity;

import ui.main.MainFragment;
import ui.main.MainView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavGraphHandler implements Function1 {
    public final Object arg;
    public final int id;

    public NavGraphHandler(Object arg, int id) {
        this.id = id;
        this.arg = arg;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        Object obj2 = this.arg;
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0: {
                NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
                Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
                TypesDestination destination = new TypesDestination((TypeListFragment) obj2);
                // The "types" destination draws TypesDestination for the fragment passed in as
                // arg.
                NavigationKt.composable(navGraphBuilder, "types", null, new ComposableLambdaImpl(-150092878, true, destination), 126);
                return unit;
            }
            case 1: {
                D_2 state = (D_2) obj;
                Intrinsics.checkNotNullParameter(state, "it");
                // The callback runs only when state.a() returns false.
                if (!state.a()) {
                    ((Function0) obj2).invoke();
                }
                return unit;
            }
            case 2: {
                FragmentTransaction transaction = (FragmentTransaction) obj;
                int initialState = AppActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(transaction, "$this$commitWithSlideAnimation");
                // The host's container id, a new ParkingDocsFragment and the name "ParkingDocs" go
                // to f, and the same name goes to c below.
                transaction.f(((FragmentHost) obj2).getContainerId(), new ParkingDocsFragment(), "ParkingDocs");
                transaction.c("ParkingDocs");
                return unit;
            }
            case 3: {
                Route route = (Route) obj;
                Intrinsics.checkNotNullParameter(route, "route");
                MainFragment mainFragment = (MainFragment) obj2;
                MainView mainView = GsonUtils.mainView(mainFragment);
                // Routes are compared with equals against single shared instances, and the first
                // match decides which screen opens.
                if (route.equals(Route.ElectronicDocuments.INSTANCE)) {
                    mainView.openElectronicDocuments();
                } else if (route.equals(Route.WorkOrders.INSTANCE)) {
                    mainView.openWorkOrders();
                } else if (route.equals(Route.InternalPasses.INSTANCE)) {
                    mainView.openInternalPasses();
                } else if (route.equals(Route.LocalNews.INSTANCE)) {
                    mainView.openLocalNews();
                } else if (route.equals(Route.SecurityService.INSTANCE)) {
                    mainView.openSecurityService();
                } else {
                    Lazy lazyCache = CommonUtilsKt.lazyCache;
                    FragmentActivity requireActivity = mainFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    CommonUtilsKt.showToast(requireActivity, "В разработке");
                }
                return unit;
            }
            case 4: {
                Integer value = (Integer) obj;
                // A null value throws here, so the filter settings are left unchanged.
                value.getClass();
                CatalogSettingsViewModel catalogSettingsViewModel = (CatalogSettingsViewModel) obj2;
                CatalogFilter catalogFilter = catalogSettingsViewModel.settings;
                FilterValue<Integer> filterValue = catalogFilter.power;
                // When no power filter exists, null is passed in its place; otherwise withMin
                // builds a new value with the chosen number applied.
                catalogSettingsViewModel.settings = CatalogFilter.copy$default(catalogFilter, null, null, null, null, 0, 0, 0, 0, null, filterValue != null ? CommonUtils.withMin(filterValue, value) : null, null, null, null, null, null, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 33553919);
                return unit;
            }
            case 5: {
                int intValue = (Integer) obj;
                // This is the only case that returns something other than Unit: the title with the
                // number appended, so "Oil" and 2 give "Oil2".
                return ((CatalogItemDetailsModel) obj2).title + intValue;
            }
            case 6: {
                VideoBonus videoBonus = (VideoBonus) obj;
                Intrinsics.checkNotNullParameter(videoBonus, "video");
                if (Analytics.instance == null) {
                    Analytics.instance = new Analytics();
                }
                String name = videoBonus.getName();
                // The event name is built by concatChecked from the video name with "INSTRUCT-"
                // and "-CLICK".
                String event = StringBuilderFactory.concatChecked(name, "id", "INSTRUCT-", name, "-CLICK");
                Logger2.sink.log(MessageFormatter.concat("Analitycs: log - ", event));
                YandexMetrica.reportEvent(event);
                GsonUtils.mainView((InstructionsFragment) obj2).openInstruction(videoBonus.getLink());
                return unit;
            }
            case 7: {
                PageState pageState = (PageState) obj;
                MutableStateFlow mutableStateFlow = ((ContactListViewModel) obj2).uiState;
                Object value;
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.h(value, ContactListUiState.copy$default((ContactListUiState) value, pageState, false, null, null, null, null, 62)));
                return unit;
            }
            case 8: {
                LocalNews localNews = (LocalNews) obj;
                Intrinsics.checkNotNullParameter(localNews, "it");
                GsonUtils.mainView((LocalNewsFragment) obj2).openLocalNewsItem(localNews);
                return unit;
            }
            case 9: {
                Boolean checked = (Boolean) obj;
                // Unboxing makes a null flag throw before the callback is reached.
                checked.booleanValue();
                ((Function1) obj2).invoke(checked);
                return unit;
            }
            case 10: {
                BlockPostUser blockPostUser = (BlockPostUser) obj;
                Intrinsics.checkNotNullParameter(blockPostUser, "it");
                CarColorFragment carColorFragment = (CarColorFragment) obj2;
                // The selected post is stored before validateInput runs, so the check sees the new
                // selection.
                carColorFragment.blockPostUser = blockPostUser;
                carColorFragment.getBinding().selectedPostText.setText(blockPostUser.getName());
                View selectedList = carColorFragment.getBinding().selectedList;
                Intrinsics.checkNotNullExpressionValue(selectedList, "selectedList");
                // 8 is View.GONE, so the picker list is hidden once a post has been chosen.
                selectedList.setVisibility(8);
                carColorFragment.validateInput();
                return unit;
            }
            case 11: {
                OrderFilter orderFilter = (OrderFilter) obj;
                Intrinsics.checkNotNullParameter(orderFilter, "it");
                TransitListFragment transitListFragment = (TransitListFragment) obj2;
                // The filter is replaced before refreshHeader, so the header shows the new filter.
                transitListFragment.filter = orderFilter;
                transitListFragment.refreshHeader();
                return unit;
            }
            case 12: {
                String message = (String) obj;
                // A null message throws here instead of reaching onError.
                Intrinsics.checkNotNull(message);
                ((ErrorCallback) obj2).onError(message);
                return unit;
            }
            case 13: {
                m1.u_2 coordinates = (m1.u_2) obj;
                Intrinsics.checkNotNullParameter(coordinates, "it");
                // The int cast drops the fraction, so 12.7 becomes 12 before it is passed to g.
                int x = (int) V0.c_2.f(coordinates.e0(0L));
                ((n0_2) obj2).g(x);
                return unit;
            }
            default: {
                BarcodeView barcodeView = (BarcodeView) obj;
                Intrinsics.checkNotNullParameter(barcodeView, "it");
                Logger2.Sink sink = Logger2.sink;
                // The lifecycle event is fixed at construction, and only the barcode view arrives
                // as the argument.
                Lifecycle.Event event = (Lifecycle.Event) obj2;
                sink.log("CodeScannerView state: " + event);
                switch (event) {
                    // ON_RESUME calls f, while ON_PAUSE and ON_STOP both call d; all other events
                    // only log.
                    case ON_RESUME:
                        barcodeView.f();
                        break;
                    case ON_PAUSE:
                    case ON_STOP:
                        barcodeView.d();
                        break;
                    default:
                        break;
                }
                return unit;
            }
        }
    }
}
