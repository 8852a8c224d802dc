/*
 * Gathers fourteen unrelated one-argument callbacks in one class, with kind choosing the body and
 * target holding the single captured object, which each body casts to its own type. The bodies
 * assign view model fields and reload, write a PagingState into a state holder through a retry
 * loop, fill navigation, fragment transaction, drawing and layout receivers, or compute a value.
 * Most kinds return Unit; kinds 2 and 11 return the computed value instead.
 */
package employee.parking;

import D0.m0_2;
import D0.n0_2;

import S3.P_2;
import S3.P_2$o;

import Xa.d0_2;

import androidx.fragment.app.H_2;

import app.blog.BlogListUiState;
import app.blog.BlogListViewModel;

import app.bonus.ComposeHostFragment;

import app.catalog.settings.CatalogSettingsViewModel;

import app.common.MemoryLeakMonitor;

import app.domain.CatalogFilter;

import app.fuel.GasStationListUiState;
import app.fuel.GasStationListViewModel;

import app.inventory2.InventoryUiState;

import app.model.RideCarModel;

import app.navhost.FragmentHost;

import app.paging.LoadMode;
import app.paging.PagingState;

import app.ride.VinSearchFragment;

import app.style.AppColors;

import app.survey.SurveyFragment;

import app.ui.adapter.ProductAdapter;

import inventory.sheet.InventorySheetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import m1.g0_2;

import photos.OrdersFragment;

import ru.zennetix.ui.main.AppActivity;

public final class ScreenActionHandler implements Function1 {
    // selects which lambda body this instance runs
    public final int kind;
    public final Object target;

    public ScreenActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Stays null unless kind 3 receives a non-blank string, which is how blank input ends up
        // as a null file name.
        String query = null;
        Object target = this.target;
        switch (kind) {
            case 0: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "text");
                EmployeeParkingViewModel employeeParkingViewModel = (EmployeeParkingViewModel) target;
                // searchQuery is assigned before load(FROM_SCRATCH) is called, so anything that
                // reads it during that call sees the new text.
                employeeParkingViewModel.searchQuery = text;
                employeeParkingViewModel.load(LoadMode.FROM_SCRATCH);
                return Unit.INSTANCE;
            }
            case 1: {
                PagingState savedList = (PagingState) obj;
                BlogListViewModel blogListViewModel = (BlogListViewModel) target;
                d0_2 uiState = blogListViewModel.uiState;
                Object current;
                BlogListUiState blogListUiState;
                // The animation flag stays on if either the view model's showAnimation or the
                // current state already has it set, for example false || true gives true.
                do {
                    Object value;
                    current = value = uiState.getValue();
                    blogListUiState = (BlogListUiState) value;
                } while (!uiState.h(current, BlogListUiState.copy$default(blogListUiState, savedList,
                        blogListViewModel.showAnimation || blogListUiState.showFireworkAnimation, 0, null, null, 234)));
                // showAnimation is cleared only after the loop has read it, so a pending request
                // reaches the state before the view model drops it.
                if (blogListViewModel.showAnimation) {
                    blogListViewModel.setShowAnimation(false);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                int position = (Integer) obj;
                // position must lie within loadingState.items, or get throws; the item's id
                // becomes this callback's result.
                return ((InventoryUiState) target).loadingState.items.get(position).id;
            }
            case 3: {
                String string = (String) obj;
                Intrinsics.checkNotNullParameter(string, "string");
                // Blank input such as "   " leaves query null, so null is what gets compared with
                // fileName and possibly stored.
                if (!StringsKt.isBlank(string)) {
                    query = string;
                }
                InventorySheetViewModel inventorySheetViewModel = (InventorySheetViewModel) target;
                // A different name resets currentIndex and pendingIndex to -1 and reloads from
                // scratch. The same name, including null against null, only calls dismissResult.
                if (!Intrinsics.areEqual(inventorySheetViewModel.fileName, query)) {
                    inventorySheetViewModel.fileName = query;
                    inventorySheetViewModel.currentIndex = -1;
                    inventorySheetViewModel.pendingIndex = -1;
                    inventorySheetViewModel.load(LoadMode.FROM_SCRATCH);
                } else {
                    inventorySheetViewModel.dismissResult();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                S3.h_2 navArgument = (S3.h_2) obj;
                Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
                // The argument's fields receive P_2.n, the fragment's lazyModel value and true;
                // the delegate is read at the moment this argument is built.
                P_2$o type = P_2.n;
                S3.g_2.a_2 argument = navArgument.a;
                argument.a = (P_2<Object>) (P_2) type;
                String value = (String) ((SurveyFragment) target).lazyModel$delegate.getValue();
                argument.c = value;
                argument.d = true;
                return Unit.INSTANCE;
            }
            case 5: {
                H_2 commitWithSlideAnimation = (H_2) obj;
                int i = AppActivity.getReader;
                Intrinsics.checkNotNullParameter(commitWithSlideAnimation, "$this$commitWithSlideAnimation");
                // f and c receive the same "Contacts" string, along with a new ComposeHostFragment
                // and the host's current tab.
                commitWithSlideAnimation.f(((FragmentHost) target).getCurrentTab(), new ComposeHostFragment(), "Contacts");
                commitWithSlideAnimation.c("Contacts");
                return Unit.INSTANCE;
            }
            case 6: {
                int value = (Integer) obj;
                CatalogSettingsViewModel catalogSettingsViewModel = (CatalogSettingsViewModel) target;
                // 33554303 equals 2^25 − 1 − 2^7, so it sets every bit of the 25 parameters except
                // bit 7, the slot that holds value; the other nulls and zeros only fill positions.
                catalogSettingsViewModel.settings = CatalogFilter.copy$default(catalogSettingsViewModel.settings, null, null, null, null, 0, 0, 0, value, null, null, null, null, null, null,
                        null, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 33554303);
                return Unit.INSTANCE;
            }
            case 7: {
                PagingState savedList = (PagingState) obj;
                d0_2 state = ((GasStationListViewModel) target).stateFlow;
                Object value;
                // The loop body is empty: the condition reads the state, builds the copy with
                // savedList and two fixed Fuel entries, and repeats until h returns true.
                while (!state.h(value = state.getValue(),
                        GasStationListUiState.copy$default((GasStationListUiState) value, savedList,
                        new GasStationListUiState.Fuel("\u0410\u0418-95", "3 224 \u043b.", "2 418 \u043a\u0433.",
                        A.g_2.B(new Integer[]{0, 200, 0, 200, 0, 200, 0})),
                        new GasStationListUiState.Fuel("\u0414\u0422", "1 455 \u043b.", "1 091 \u043a\u0433.",
                        A.g_2.B(new Integer[]{120, 9, 60})), null, null, 24))) {}
                return Unit.INSTANCE;
            }
            case 8:
                // A null result is ignored. A non-null result needs adapter to be set already, or
                // the lateinit access throws UninitializedPropertyAccessException.
                if (obj != null) {
                    ProductAdapter productAdapter = ((VinSearchFragment) target).adapter;
                    if (productAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    productAdapter.updateItem((RideCarModel) obj);
                }
                return Unit.INSTANCE;
            case 9: {
                String mode = (String) obj;
                Intrinsics.checkNotNullParameter(mode, "value");
                // Only an exact, case-sensitive match with the fixed label selects mode 0; any
                // other string, including an empty one, selects mode 1, and apply() runs in either
                // case.
                boolean equals = mode.equals("\u041d\u043e\u043c\u0435\u0440");
                OrdersFragment ordersFragment = (OrdersFragment) target;
                if (equals) {
                    ordersFragment.mode = 0;
                } else {
                    ordersFragment.mode = 1;
                }
                ordersFragment.apply();
                return Unit.INSTANCE;
            }
            case 10: {
                Y0.d_2 onDrawBehind = (Y0.d_2) obj;
                Intrinsics.checkNotNullParameter(onDrawBehind, "$this$onDrawBehind");
                W0.u_2 shape = (W0.u_2) target;
                // A null shape draws nothing; otherwise it is drawn in AppColors.primary.
                if (shape != null) {
                    Y0.d_2.B(onDrawBehind, shape, AppColors.primary, 0.0F, null, 60);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Intrinsics.checkNotNullParameter((J1.b_2) obj, "$this$offset");
                // Only the first IntOffset argument comes from target; the second is fixed at 0.
                long offset = MemoryLeakMonitor.IntOffset(C9.a_2.b(((m0_2) target).e()), 0);
                return new J1.h_2(offset);
            }
            case 12: {
                g0_2.a_2 layout = (g0_2.a_2) obj;
                Intrinsics.checkNotNullParameter(layout, "$this$layout");
                g0_2.a_2.d(layout, (g0_2) target, 0, 0);
                return Unit.INSTANCE;
            }
            default: {
                m1.u_2 coordinates = (m1.u_2) obj;
                Intrinsics.checkNotNullParameter(coordinates, "it");
                // For example, with y at 100.0 and a low 32-bit size field of 51, 51 / 2.0 gives
                // 25.5, which adds up to 125.5 and is truncated to 125 before g receives it.
                float y = V0.c_2.f(coordinates.e0(0L));
                // vertical centre of the element: root position plus half its height
                int center = (int) ((int) (coordinates.a() & 0xffffffffL) / 2.0F + y);
                ((n0_2) target).g(center);
                return Unit.INSTANCE;
            }
        }
    }
}
