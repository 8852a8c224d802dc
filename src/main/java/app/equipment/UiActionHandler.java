/*
 * Gathers fifteen unrelated Function1 callbacks into one class, picking the behaviour by branch
 * and casting two captured objects to the types that branch expects. The branches build lazy list,
 * grid and row content, register navigation graphs, and add fragments in a transaction. Others
 * react to boolean or focus changes, send a vehicle request, or parse a verification code from an
 * activity result. No branch checks its captured objects before casting, so each branch must be
 * built with objects of its own types, and a wrong pairing fails with ClassCastException when
 * invoke runs.
 */
package app.equipment;

import A9.O_2;

import kotlin.jvm.internal.Intrinsics;

import C1.M_2;

import D0.n0_2;
import D0.q0_2;

import app.domain.DocumentType;

import app.model.ParkingDoc;
import app.model.TransferCarTransit;

import app.bottomsheet.ListItemLookup;
import app.bottomsheet.RegionItemContent;
import app.bottomsheet.RegionListState;

import app.blockpost.DispatchLambda;

import app.inventory.item.InventoryItemViewModel;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavController;

import U0.D_2;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import catalog.BonusViewModel;

import java.util.List;

import m0.B_2;

import m1.u_2;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import n0.H_2;

import ru.zennetix.ui.main.AppActivity;

import app.navhost.FragmentHost;

import app.repository.ApiRequests;

import app.ui3.ContactItemLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.action.ContactFragment;
import app.ui.action.ClickAction;
import app.lambdas.PromotionNavigation;
import app.insurance.InsuranceDetailFragment;
import app.dispatch.ThunkAction;
import app.dispatch.DispatchFragment;
import app.dispatch.DispatchNavGraph;
import app.blog.BlogListUiState;
import ui.bonus.adding.AddBonusNavGraph;
import app.camera.ActionDispatcher;
import app.service.booking.BookingNavigation;
import app.common.ActivityExtKt;
import app.common.NavigationKt;
import payment.AnimatedRouteHost;
import payment.PopBackStackAction;
import payment.NavigateToMainAction;
import payment.PopOrMainRoute;
import payment.AnimatedPopRoute;
import payment.PaymentFragment;
import app.mapping.ItemContentType;
import app.credit2.ResponseCallback2;
import app.ui.request.VehicleDetailFragment;
import app.logging.Logger;
import ru.zennetix.data.network.ApiService;
import ru.zennetix.data.network.ApiCallbackWrapper;

public final class UiActionHandler implements Function1 {
    public final int branch;
    public final Object capturedA;
    public final Object capturedB;

    public UiActionHandler(int i, Object obj, Object obj2) {
        this.branch = i;
        this.capturedA = obj;
        this.capturedB = obj2;
    }

    /**
     * Fixes branch 9 and stores the arguments crosswise: the callback goes to capturedB and the
     * BonusViewModel to capturedA.
     */
    public UiActionHandler(Function1 function1, BonusViewModel bonusViewModel) {
        this.branch = 9;
        this.capturedB = function1;
        this.capturedA = bonusViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.branch) {
            case 0:
                B_2 lazyListScope = (B_2) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                AddVehicleUiState.ClientData clientData = (AddVehicleUiState.ClientData) this.capturedA;
                // Three calls are made on the scope. The first uses CardItemContent built from the
                // ClientData in capturedA, the second uses ItemLambdaHolder.itemContent, and the
                // third is sized by clientData.items.size() with content that also gets the
                // captured Function1.
                B_2.c(lazyListScope, null, new ComposableLambdaImpl(904774747, true, new CardItemContent(clientData)), 3);
                B_2.c(lazyListScope, null, ItemLambdaHolder.itemContent, 3);
                B_2.a(lazyListScope, clientData.items.size(), null, null, new ComposableLambdaImpl(290867954, true, new ItemsContent(clientData, (Function1) this.capturedB)), 6);
                return unit;
            case 1:
                NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
                Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
                // requireActivity throws IllegalStateException when the fragment is detached. The
                // ClickAction wraps onBackPressed of the activity's OnBackPressedDispatcher for
                // the promotion routes.
                ClickAction clickAction = new ClickAction(0, 0, OnBackPressedDispatcher.class, ((ContactFragment) this.capturedB).requireActivity().getOnBackPressedDispatcher(), "onBackPressed", "onBackPressed()V");
                PromotionNavigation.addPromotionRoutes(navGraphBuilder, (NavController) this.capturedA, clickAction);
                return unit;
            case 2:
                H_2 lazyGridScope = (H_2) obj;
                Intrinsics.checkNotNullParameter(lazyGridScope, "$this$LazyVerticalGrid");
                RegionListState regionListState = (RegionListState) this.capturedA;
                List<RegionListState.Region> list = regionListState.regions;
                // The count, the ListItemLookup and the item content all read the same regions
                // list, so every index below its size is valid for each of them.
                lazyGridScope.d(list.size(), null, new ListItemLookup(list), new ComposableLambdaImpl(1229287273, true, new RegionItemContent(list, regionListState, (Function1) this.capturedB)));
                return unit;
            case 3:
                NavGraphBuilder navGraphBuilder2 = (NavGraphBuilder) obj;
                Intrinsics.checkNotNullParameter(navGraphBuilder2, "$this$NavHost");
                DispatchFragment dispatchFragment = (DispatchFragment) this.capturedB;
                NavController navController = (NavController) this.capturedA;
                // The ThunkAction captures both the NavController and the fragment, which the
                // dispatch routes receive as one action.
                DispatchNavGraph.addRoutes(navGraphBuilder2, navController, new ThunkAction(0, navController, dispatchFragment));
                return unit;
            case 4:
                // The value from V0.c_2.f is cast to int, truncating toward zero, and handed to
                // the n0_2 in capturedA. The q0_2 in capturedB then receives a new J1.k.
                u_2 layoutCoordinates = (u_2) obj;
                Intrinsics.checkNotNullParameter(layoutCoordinates, "it");
                ((n0_2) this.capturedA).g((int) V0.c_2.f(layoutCoordinates.e0(0L)));
                ((q0_2) this.capturedB).setValue(new J1.k(M_2.E(layoutCoordinates).a()));
                return unit;
            case 5:
                BlogListUiState.Event event = (BlogListUiState.Event) obj;
                Intrinsics.checkNotNullParameter(event, "event");
                // NavigateBack runs the captured Function0 and NavigateNext sends its id to the
                // captured Function1. Any other subtype throws NoWhenBranchMatchedException.
                if (event.equals(BlogListUiState.Event.NavigateBack.instance)) {
                    ((Function0) this.capturedA).invoke();
                } else {
                    if (!(event instanceof BlogListUiState.Event.NavigateNext)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ((Function1) this.capturedB).invoke(((BlogListUiState.Event.NavigateNext) event).id);
                }
                return unit;
            case 6:
                // True clears the status on the InventoryItemViewModel in capturedA. False sets
                // the q0_2 in capturedB to true instead.
                if (((Boolean) obj).booleanValue()) {
                    ((InventoryItemViewModel) this.capturedA).clearStatus();
                } else {
                    ((q0_2) this.capturedB).setValue(Boolean.TRUE);
                }
                return unit;
            case 7:
                androidx.fragment.app.H_2 transaction = (androidx.fragment.app.H_2) obj;
                int companionValue = AppActivity.companionValue;
                Intrinsics.checkNotNullParameter(transaction, "$this$commitWithSlideAnimation");
                // The container id is the current tab of the FragmentHost, so the detail fragment
                // goes into whichever tab is active when the callback runs.
                int containerId = ((FragmentHost) this.capturedA).getCurrentTab();
                String doc = (String) this.capturedB;
                Bundle bundle = new Bundle();
                Fragment insuranceFragment = new InsuranceDetailFragment();
                bundle.putString("doc", doc);
                insuranceFragment.setArguments(bundle);
                // The same "InsuranceFull" string is the tag passed to f and the argument passed
                // to c.
                transaction.f(containerId, insuranceFragment, "InsuranceFull");
                transaction.c("InsuranceFull");
                return unit;
            case 8:
                androidx.fragment.app.H_2 transaction2 = (androidx.fragment.app.H_2) obj;
                int companionValue2 = AppActivity.companionValue;
                Intrinsics.checkNotNullParameter(transaction2, "$this$commitWithSlideAnimation");
                int containerId2 = ((FragmentHost) this.capturedA).getCurrentTab();
                // The two pairs become the arguments of PaymentFragment through g2.d_2.a. doc_type
                // is always the literal "PARKING", and only the id comes from the ParkingDoc.
                Pair[] pairs = new Pair[2];
                String docId = ((ParkingDoc) this.capturedB).getId();
                DocumentType documentType = DocumentType.PARKING;
                // checkNotNullParameter throws if getId returned null, so the id must be present.
                Intrinsics.checkNotNullParameter(docId, "id");
                Fragment paymentFragment = new PaymentFragment();
                pairs[0] = new Pair<>("doc_id", docId);
                pairs[1] = new Pair<>("doc_type", "PARKING");
                paymentFragment.setArguments(g2.d_2.a(pairs));
                transaction2.f(containerId2, paymentFragment, "PaymentFragment");
                transaction2.c("PaymentFragment");
                return unit;
            case 9:
                D_2 focusState = (D_2) obj;
                Intrinsics.checkNotNullParameter(focusState, "it");
                // The captured Function1 receives the BonusViewModel only when focusState.a()
                // returns false; a true result does nothing.
                if (!focusState.a()) {
                    ((Function1) this.capturedB).invoke((BonusViewModel) this.capturedA);
                }
                return unit;
            case 10:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // True sets the q0_2 in capturedA and false sets the one in capturedB, so each
                // call sets exactly one of the two to true.
                if (booleanValue) {
                    ((q0_2) this.capturedA).setValue(Boolean.TRUE);
                } else {
                    if (booleanValue) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ((q0_2) this.capturedB).setValue(Boolean.TRUE);
                }
                return unit;
            case 11:
                NavGraphBuilder navGraphBuilder3 = (NavGraphBuilder) obj;
                Intrinsics.checkNotNullParameter(navGraphBuilder3, "$this$NavHost");
                NamedNavArgument[] arguments = new NamedNavArgument[2];
                PaymentFragment paymentFragment2 = (PaymentFragment) this.capturedB;
                // Both navigation arguments are declared with lambdas that capture the
                // PaymentFragment from capturedB.
                arguments[0] = D0.c_2.I("doc_id", new DispatchLambda(paymentFragment2, 9));
                arguments[1] = D0.c_2.I("doc_type", new O_2(paymentFragment2, 7));
                List argumentList = n9.o_2.S(arguments);
                NavController navController2 = (NavController) this.capturedA;
                NavigationKt.addComposableRoute(navGraphBuilder3, "payment_by_bonus", argumentList, new ComposableLambdaImpl(-1268333706, true, new AnimatedRouteHost(navController2, paymentFragment2)), 124);
                PopBackStackAction popBackStackAction = new PopBackStackAction(0, 8, NavController.class, navController2, "popBackStack", "popBackStack()Z");
                ActionDispatcher actionDispatcher = new ActionDispatcher(navController2, 9);
                BookingNavigation bookingNavigation = new BookingNavigation(navController2, 1);
                // requireActivity throws IllegalStateException if the PaymentFragment is detached,
                // so this branch must run while the fragment is attached.
                FragmentActivity activity = paymentFragment2.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                // The last action is a reference to ActivityExtKt.navigateToMain bound to this
                // activity. popBackStack, ActionDispatcher and BookingNavigation all use the same
                // NavController as the routes.
                AddBonusNavGraph.addDestinations(navGraphBuilder3, navController2, popBackStackAction, actionDispatcher, bookingNavigation, new NavigateToMainAction(0, 1, ActivityExtKt.class, activity, "navigateToMain", "navigateToMain(Landroidx/fragment/app/FragmentActivity;)V"));
                T3.u_2.b(navGraphBuilder3, "success_after", null, null, null, null, new ComposableLambdaImpl(-297340839, true, new PopOrMainRoute(navController2, paymentFragment2)), 254);
                NavigationKt.addComposableRoute(navGraphBuilder3, "profile/feedback", null, new ComposableLambdaImpl(-2140087123, true, new AnimatedPopRoute(navController2)), 126);
                return unit;
            case 12:
                // False does nothing; true sends a request for the vehicle currently held by the
                // fragment.
                if (((Boolean) obj).booleanValue()) {
                    ApiRequests.INSTANCE.prepare();
                    VehicleDetailFragment vehicleDetailFragment = (VehicleDetailFragment) this.capturedA;
                    TransferCarTransit vehicle = vehicleDetailFragment.vehicle;
                    // vehicle must already be set on the fragment, otherwise checkNotNull throws
                    // NullPointerException; the same holds for ApiRequests.token below.
                    Intrinsics.checkNotNull(vehicle);
                    String vin = vehicle.getVin();
                    ResponseCallback2 responseCallback = new ResponseCallback2(vehicleDetailFragment, 5);
                    Intrinsics.checkNotNullParameter(vin, "vin");
                    String requestValue = (String) this.capturedB;
                    ApiService api = ApiRequests.getApi();
                    String token = ApiRequests.token;
                    Intrinsics.checkNotNull(token);
                    // The request carries the VIN of the vehicle and the String in capturedB. Its
                    // result goes to an ApiCallbackWrapper around a ResponseCallback2 for the
                    // fragment.
                    ApiService.DefaultImpls.sendRequest(api, token, 2, vin, null, requestValue, 40).w(new ApiCallbackWrapper<>(responseCallback, true));
                }
                return unit;
            case 13:
                g.a_2 activityResult = (g.a_2) obj;
                Intrinsics.checkNotNullParameter(activityResult, "it");
                Intent data;
                // Only a result whose a equals -1 and whose Intent b is non-null gets processed.
                // Any other result only logs that the user can type the code by hand.
                if (activityResult.a == -1 && (data = activityResult.b) != null) {
                    // When this extra is absent, no callback runs, but the q0_2 in capturedA is
                    // still set to false.
                    String stringExtra = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    if (stringExtra != null) {
                        Logger.INSTANCE.log("Sms received");
                        StringBuilder sb = new StringBuilder();
                        int length = stringExtra.length();
                        // Keeps only digit characters, so "Code: 12-34" becomes "1234".
                        for (int i = 0; i < length; i++) {
                            char charAt = stringExtra.charAt(i);
                            if (Character.isDigit(charAt)) {
                                sb.append(charAt);
                            }
                        }
                        String sb2 = sb.toString();
                        G9.e_2 range = G9.h_2.s0(0, 4);
                        Intrinsics.checkNotNullParameter(sb2, "<this>");
                        Intrinsics.checkNotNullParameter(range, "range");
                        // If there are fewer digits than range.b + 1, no code is parsed and the
                        // callback is skipped.
                        if (sb2.length() > range.b) {
                            // The end index is range.b + 1 because substring excludes its end. For
                            // a range of 0 to 3, the digits "123456" would give "1234".
                            String substring = sb2.substring(range.a, range.b + 1);
                            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                            Logger.INSTANCE.log("Verification code parsed");
                            ((Function2) this.capturedB).invoke(stringExtra, substring);
                        }
                    }
                    ((q0_2) this.capturedA).setValue(Boolean.FALSE);
                } else {
                    Logger.INSTANCE.log("Consent denied. User can type OTC manually.");
                }
                return unit;
            default:
                B_2 lazyListScope2 = (B_2) obj;
                Intrinsics.checkNotNullParameter(lazyListScope2, "$this$LazyRow");
                List list2 = (List) this.capturedA;
                // The item count, ItemContentType and ContactItemLambda all use the same list from
                // capturedA. The ComposableLambdaImpl in capturedB goes to the content of each
                // item.
                int size = list2.size();
                ItemContentType itemContentType = new ItemContentType(list2, 10);
                lazyListScope2.f(size, null, itemContentType, new ComposableLambdaImpl(-1091073711, true, new ContactItemLambda(list2, (ComposableLambdaImpl) this.capturedB)));
                return unit;
        }
    }
}
