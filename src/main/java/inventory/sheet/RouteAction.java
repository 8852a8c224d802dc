/*
 * One-argument callback whose kind picks what to do with the incoming value: fill a lazy column
 * with inventory sheet rows, push an order-detail or insurance-list fragment for the current tab,
 * register news destinations on a navigation graph, or route a contact-list event to a back or
 * next-step callback. target and argument hold the objects captured for that kind and are cast
 * inside invoke, and the input type also differs per kind.
 */
package inventory.sheet;

import app.notification.Intrinsics;

import app.ui.handlers2.OrderDetailFragment;

import app.insurance.InsuranceListFragment;

import app.lambdas.ActionRunner;

import app.model.PayOrder;

import app.news.item.PhoneCallFragment;

import app.news.NewsNavGraph;

import app.navhost.FragmentHost;

import app.bonus2.ContactListUiState;

import app.domain.BonusAgent;

import app.functions.MultiCaseFunction;

import app.composable.ComposableLambda;

import app.lazylist.LazyScope;

import app.core.NoWhenBranchException;

import app.core.Unit;

import app.navigation.NavGraphBuilder;

import app.navigation.NavController;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;

import ru.zennetix.ui.main.AppActivity;

import app.functiontypes.Function0;
import app.functiontypes.Function1;

public final class RouteAction implements Function1 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public RouteAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                LazyScope lazyScope = (LazyScope) input;
                Intrinsics.checkNotNullParameter(lazyScope, "$this$PageLazyColumn");
                InventorySheetState inventorySheetState = (InventorySheetState) this.target;
                // There is one lazy item for each entry in the loading state's item list;
                // MultiCaseFunction case 3 goes in as the second items argument, and
                // SheetItemsLambda receives the state and the captured Function1 for the row
                // content.
                int size = inventorySheetState.loadingState.items.size();
                MultiCaseFunction multiCaseFunction = new MultiCaseFunction(inventorySheetState, 3);
                Function1 function1 = (Function1) this.argument;
                LazyScope.items(lazyScope, size, multiCaseFunction, null, new ComposableLambda(-186387909, true, new SheetItemsLambda(inventorySheetState, function1)), 4);
                return Unit.INSTANCE;
            case 1:
                FragmentTransaction fragmentTransaction = (FragmentTransaction) input;
                int i = AppActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragmentTransaction, "$this$commitWithSlideAnimation");
                // The tab is read when the transaction runs, not when this action was built, so a
                // tab switch in between is respected.
                int currentTab = ((FragmentHost) this.target).getCurrentTab();
                PayOrder payOrder = (PayOrder) this.argument;
                Intrinsics.checkNotNullParameter(payOrder, "order");
                Bundle bundle = new Bundle();
                Fragment orderDetailFragment = new OrderDetailFragment();
                // isPay is fixed to false here; the order itself travels as a Parcelable under the
                // "order" key.
                bundle.putParcelable("order", payOrder);
                bundle.putBoolean("isPay", false);
                orderDetailFragment.setArguments(bundle);
                fragmentTransaction.f(currentTab, orderDetailFragment, "ServiceFull");
                // The same tag is given to f and to the back-stack entry, so popping that entry by
                // name finds this transaction.
                fragmentTransaction.addToBackStack("ServiceFull");
                return Unit.INSTANCE;
            case 2:
                FragmentTransaction fragmentTransaction2 = (FragmentTransaction) input;
                int i2 = AppActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragmentTransaction2, "$this$commitWithSlideAnimation");
                int currentTab2 = ((FragmentHost) this.target).getCurrentTab();
                String str = (String) this.argument;
                Intrinsics.checkNotNullParameter(str, "car");
                Bundle bundle2 = new Bundle();
                bundle2.putString("car", str);
                Fragment insuranceListFragment = new InsuranceListFragment();
                insuranceListFragment.setArguments(bundle2);
                // This follows the order-detail case, with the car string as the only argument.
                fragmentTransaction2.f(currentTab2, insuranceListFragment, "InsuranceHistory");
                fragmentTransaction2.addToBackStack("InsuranceHistory");
                return Unit.INSTANCE;
            case 3:
                NavGraphBuilder navGraphBuilder = (NavGraphBuilder) input;
                Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
                PhoneCallFragment phoneCallFragment = (PhoneCallFragment) this.argument;
                NavController navController = (NavController) this.target;
                // ActionRunner kind 4 bundles the nav controller and the phone-call fragment as
                // the callback handed to the news destinations.
                NewsNavGraph.addNewsDestinations(navGraphBuilder, navController, new ActionRunner(4, navController, phoneCallFragment));
                return Unit.INSTANCE;
            default:
                ContactListUiState.Event event = (ContactListUiState.Event) input;
                Intrinsics.checkNotNullParameter(event, "event");
                // Back is a singleton and is matched by equality; NavigateNext carries a
                // BonusAgent, which is passed to the argument callback.
                if (event.equals(ContactListUiState.Event.Back.INSTANCE)) {
                    ((Function0) this.target).invoke();
                } else {
                    if (!(event instanceof ContactListUiState.Event.NavigateNext)) {
                        // Any event type other than these two throws instead of being ignored.
                        throw new NoWhenBranchException();
                    }
                    BonusAgent agent = ((ContactListUiState.Event.NavigateNext) event).agent;
                    ((Function1) this.argument).invoke(agent);
                }
                return Unit.INSTANCE;
        }
    }
}
