/*
 * One Function1 class serves several callbacks, chosen by variant. Variant 0 handles the boolean
 * from requestPermission, 1 opens a ServiceHistoryFragment inside a fragment transaction, and 2
 * forwards a price range. Variant 3 routes contacts events, and any other value builds a WebView.
 * first and second hold that variant's captured values and are cast only at call time, so wrong
 * types at construction fail only when invoked.
 */
package ui.inventory.list;

import A9.Intrinsics;

import D0.MutableState;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.H_2;

import catalog.CatalogPriceRangeModel;
import catalog.TwoTextFieldModel;

import app.common.IntentUtils;

import app.contacts.ContactsState;

import filters.PriceRangeCallback;

import functions.Function0;
import functions.Function1;

import app.ui.handlers2.ServiceHistoryFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.navhost.FragmentHost;

import app.premium.PageFinishedClient;

import ru.zennetix.ui.main.AppActivity;

public final class ComposeAction implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;

    public ComposeAction(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0) {
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0: {
                // A true argument clears the view model's error; false stores true into the state
                // held in second.
                if ((Boolean)p0) {
                    ((InventoryListViewModel) first).clearError();
                } else {
                    Boolean value = Boolean.TRUE;
                    ((MutableState) second).setValue(value);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                H_2 transaction = (H_2)p0;
                int counter = AppActivity.counter;
                // Throws if the transaction is null, before any fragment is created.
                Intrinsics.checkNotNullParameter(transaction, "$this$commitWithSlideAnimation");
                // The fragment is placed in the container id of the host's current tab.
                int containerId = ((FragmentHost) first).getCurrentTab();
                String car = (String) second;
                Intrinsics.checkNotNullParameter(car, "car");
                Bundle bundle = new Bundle();
                // The car string reaches the fragment as an argument under the key car.
                bundle.putString("car", car);
                androidx.fragment.app.i_2 fragment = new ServiceHistoryFragment();
                fragment.setArguments(bundle);
                // The same tag, ServiceHistory, is passed to both transaction calls.
                transaction.f(containerId, fragment, "ServiceHistory");
                transaction.c("ServiceHistory");
                return Unit.INSTANCE;
            }

            case 2: {
                // The incoming model is only null-checked. The callback receives the range
                // captured in second, not the argument.
                Intrinsics.checkNotNullParameter((TwoTextFieldModel)p0, "it");
                ((PriceRangeCallback) first).invoke((CatalogPriceRangeModel) second);
                return Unit.INSTANCE;
            }

            case 3: {
                ContactsState.ContactsEvent event = (ContactsState.ContactsEvent)p0;
                Intrinsics.checkNotNullParameter(event, "event");
                boolean openLink = event instanceof ContactsState.ContactsEvent.OpenLink;
                Context context = (Context) first;
                if (openLink) {
                    IntentUtils.openUrl(context, ((ContactsState.ContactsEvent.OpenLink)event).link);
                } else if (event instanceof ContactsState.ContactsEvent.NavigateToRoute) {
                    ContactsState.ContactsEvent.NavigateToRoute route = (ContactsState.ContactsEvent.NavigateToRoute)event;
                    String label = route.label;
                    IntentUtils.openRoute(context, route.lat, route.lng, label);
                } else {
                    // NavigateBack is compared by equality with its singleton. Any other event
                    // type throws, so a new event subclass needs its own branch here.
                    if (!event.equals(ContactsState.ContactsEvent.NavigateBack.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }

                    ((Function0) second).invoke();
                }
                return Unit.INSTANCE;
            }

            default: {
                Context it = (Context)p0;
                Intrinsics.checkNotNullParameter(it, "it");
                WebView view = new WebView(it);
                // -1 for both sizes is MATCH_PARENT, so the view fills its parent.
                view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                view.getSettings().setJavaScriptEnabled(true);
                view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                view.getSettings().setDomStorageEnabled(true);
                // Unlike the other variants, this one returns the WebView itself, not Unit.
                view.setWebViewClient(new PageFinishedClient((String) first, (Function0) second));
                return view;
            }
        }
    }
}
