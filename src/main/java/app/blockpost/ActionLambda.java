/*
 * Puts thirteen unrelated one-argument callbacks in one Function1 class. The constructor stores a
 * target object and an integer kind. invoke switches on kind and casts both the target and the
 * argument to the types that branch needs. The branches cover an offset read, call-request
 * analytics with a dialog, insurance duration selection, filling a fragment transaction, event
 * handling, lazy list items, navigation, placement, an adapter update, zone selection, map startup
 * and photo progress. Most branches return Unit, but kind 0 returns an IntOffset and kind 11
 * returns a disposable. If a kind is paired with the wrong target type, the cast throws
 * ClassCastException.
 */
package app.blockpost;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentTransaction;
import api.response.RequestCall;
import api.response.ZoneResponse;
import app.article.MultiActionFunction1;
import app.bonus.CallOrderFragment;
import app.bonus.RunnableAction;
import app.bonus.SupplierAction;
import app.common.MapKitStopDisposable;
import app.history.DrivewayHistoryState;
import app.history.PlanItemRenderer;
import app.holder.GsonUtils;
import app.insurance.InsuranceDurationFragment;
import app.model.Insurance;
import app.model.RideCarModel;
import app.navhost.FragmentHost;
import app.news2.AccessMenuFragment;
import app.notification.Intrinsics;
import app.ride.CarLocationFragment;
import app.ride.OtherCarsFragment;
import app.ride.SearchFragment;
import app.ui.adapter.ProductAdapter;
import app.ui.handlers.ConfirmDialogFragment;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.metrica.YandexMetrica;
import composables.ComposableLambda;
import format.StringFormat;
import functions.Function0;
import functions.Function1;
import java.util.List;
import java.util.NoSuchElementException;
import lang.NoWhenBranchException;
import lang.Unit;
import layout.Photo;
import lazy.LazyListScope;
import logging.Logger2;
import navigation.NavController;
import navigation.NavController2;
import parsing.ComposeState;
import parsing.DisposableEffectScope;
import photos.PhotoListFragment;
import ru.zennetix.base.Analytics;
import ru.zennetix.ui.main.AppActivity;
import screen.EventViewModel.Event;
import screen.EventViewModel.Event.NoEvent;
import strings.MessageFormatter;
import strings.StringBuilderFactory;
import ui.main.MainView;
import ui.service.ServiceTypes;
import unit.DensityScope;
import unit.IntOffset;

/**
 * Both fields are final, so each instance stays on one branch for its whole life.
 */
public final class ActionLambda implements Function1 {
    public final int kind;
    /**
     * The type depends on kind: ComposeState for 0, CallOrderFragment for 1,
     * InsuranceDurationFragment for 2, FragmentHost for 3, Function0 for 4, DrivewayHistoryState
     * for 5, NavController for 6, Photo for 7, SearchFragment for 8, OtherCarsFragment for 9,
     * CarLocationFragment for 10, Context for 11, and PhotoListFragment for any other kind.
     */
    public final Object target;

    public ActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((DensityScope) value, "$this$offset");
                // The state is read at invocation time, so every offset request sees the latest
                // value. The packed long is rewrapped unchanged in a new IntOffset.
                final long packedValue = ((IntOffset) ((ComposeState) this.target).getValue()).packedValue;
                return new IntOffset(packedValue);
            case 1:
                final RequestCall call = (RequestCall) value;
                Intrinsics.checkNotNullParameter(call, "call");
                // Creates the shared Analytics instance on first use and keeps an existing one.
                if (Analytics.instance == null) {
                    Analytics.instance = new Analytics();
                }
                String type = call.getType();
                final String eventName = StringBuilderFactory.checkAndConcat(type, "direction", "ZZ-", type, "-CLICK");
                // The same eventName goes to both the debug log and the metrics report, so the two
                // always agree.
                Logger2.tree.debug(MessageFormatter.concat("Analitycs: log - ", eventName));
                YandexMetrica.reportEvent(eventName);
                // The dialog message is a fixed prefix followed by the call type in double quotes.
                final String text = StringFormat.concat("\u0417\u0430\u043f\u0440\u043e\u0441 \u043d\u0430 \u043e\u0431\u0440\u0430\u0442\u043d\u044b\u0439 \u0437\u0432\u043e\u043d\u043e\u043a \u043f\u043e \u0442\u0435\u043c\u0435 \"", call.getType(), "\"");
                // Both callbacks capture the same call. They are attached below as confirmAction
                // and dismissCallback.
                final SupplierAction supplierAction = new SupplierAction(call, 0);
                final RunnableAction runnableAction = new RunnableAction(0, call, (CallOrderFragment)this.target);
                Intrinsics.checkNotNullParameter(text, "text");
                // The dialog reads its message and button label from these two argument keys. The
                // label is a fixed string.
                final Bundle bundle = new Bundle();
                bundle.putString("text", text);
                bundle.putString("button", "\u041e\u043a");
                final ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
                // The callbacks are set directly on the instance, so they are not part of the
                // arguments bundle.
                confirmDialogFragment.dismissCallback = runnableAction;
                confirmDialogFragment.confirmAction = supplierAction;
                confirmDialogFragment.setArguments(bundle);
                // The dialog is added to the manager that hosts the fragment, not to the
                // fragment's child manager.
                confirmDialogFragment.show(((CallOrderFragment)this.target).getParentFragmentManager(), "AlertInfoOkCallback");
                return Unit.INSTANCE;
            case 2:
                final String days = (String)value;
                Intrinsics.checkNotNullParameter(days, "it");
                if (Analytics.instance == null) {
                    Analytics.instance = new Analytics();
                }
                final InsuranceDurationFragment insuranceDurationFragment = (InsuranceDurationFragment)this.target;
                // The insurance type comes from a lazily resolved value on the fragment.
                final String insuranceName = ((Insurance) insuranceDurationFragment.typeLazy.getValue()).getName();
                Intrinsics.checkNotNullParameter(insuranceName, "name");
                // For the name Travel and days 7, the event is Travel-DURATION-7-CLICK.
                final String durationEvent = insuranceName + "-DURATION-" + days + "-CLICK";
                Logger2.tree.debug(MessageFormatter.concat("Analitycs: log - ", durationEvent));
                YandexMetrica.reportEvent(durationEvent);
                final MainView mainView = GsonUtils.mainViewOf(insuranceDurationFragment);
                final Bundle bundle2 = insuranceDurationFragment.arguments;
                // The fragment's arguments must already be set. If they are null, the branch
                // throws an uninitialized-property error and selects no duration.
                if (bundle2 != null) {
                    mainView.selectDuration(bundle2, days);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("bundle");
                throw null;
            case 3:
                final FragmentTransaction transaction = (FragmentTransaction)value;
                final int initialState = AppActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(transaction, "$this$commitWithSlideAnimation");
                // WorkerBlockPostParent is passed here and reused as the back stack name, so both
                // can be looked up by that one string.
                transaction.f(((FragmentHost)this.target).getCurrentTab(), new AccessMenuFragment(), "WorkerBlockPostParent");
                // Adding the transaction to the back stack lets back navigation reverse it.
                transaction.addToBackStack("WorkerBlockPostParent");
                return Unit.INSTANCE;
            case 4:
                final Event event = (Event)value;
                Intrinsics.checkNotNullParameter(event, "event");
                // Only NoEvent is accepted. Any other event throws NoWhenBranchException before
                // the target action can run.
                if (!event.equals(NoEvent.INSTANCE)) {
                    throw new NoWhenBranchException();
                }
                ((Function0)this.target).invoke();
                return Unit.INSTANCE;
            case 5:
                final LazyListScope scope = (LazyListScope)value;
                Intrinsics.checkNotNullParameter(scope, "$this$PageLazyColumn");
                final DrivewayHistoryState drivewayHistoryState = (DrivewayHistoryState)this.target;
                // The item count comes from the items list size at the moment this scope runs.
                // Keys come from MultiActionFunction1 kind 3, and each row is drawn by
                // PlanItemRenderer.
                LazyListScope.items(scope, drivewayHistoryState.uiState.items.size(), null, new MultiActionFunction1(drivewayHistoryState, 3), new ComposableLambda(-1149681202, true, new PlanItemRenderer(drivewayHistoryState)), 2);
                return Unit.INSTANCE;
            case 6:
                final String serviceType = (String)value;
                Intrinsics.checkNotNullParameter(serviceType, "it");
                // Wraps the chosen service type in a ServiceTypes destination before navigating.
                final ServiceTypes serviceTypes = new ServiceTypes(serviceType, null, 6);
                NavController2.navigateTo((NavController)this.target, serviceTypes, null, 6);
                return Unit.INSTANCE;
            case 7:
                // Places the target at offset 0, 0 inside the scope that is passed in.
                Photo.PlacementScope.place((Photo.PlacementScope)value, (Photo)this.target, 0, 0);
                return Unit.INSTANCE;
            case 8:
                // A null value is ignored. Otherwise the adapter must already be assigned, or the
                // branch throws an uninitialized-property error.
                if (value != null) {
                    final ProductAdapter productAdapter = ((SearchFragment)this.target).adapter;
                    if (productAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // The cast means a non-null value of any other type fails here.
                    productAdapter.updateItem((RideCarModel)value);
                }
                return Unit.INSTANCE;
            case 9:
                ((OtherCarsFragment)this.target).reload();
                return Unit.INSTANCE;
            case 10:
                final String zone = (String)value;
                Intrinsics.checkNotNullParameter(zone, "it");
                final CarLocationFragment carLocationFragment = (CarLocationFragment)this.target;
                // Zones must be loaded before a zone is picked, or the branch throws.
                final List<ZoneResponse> zones = carLocationFragment.zones;
                if (zones == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("zones");
                    throw null;
                }
                // Exactly one zone must match the selected name
                boolean found = false;
                Object match = null;
                // The loop keeps scanning after the first match, so a second match throws
                // IllegalArgumentException, and no match at all throws NoSuchElementException
                // below. For zones A, B, B, picking A selects A and picking B throws.
                for (final Object next : zones) {
                    if (Intrinsics.areEqual(((ZoneResponse)next).getZone(), zone)) {
                        if (found) {
                            throw new IllegalArgumentException("Collection contains more than one matching element.");
                        }
                        found = true;
                        match = next;
                    }
                }
                if (!found) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                // The match is stored first, and then its name is shown in the zone label.
                carLocationFragment.selectedZone = (ZoneResponse)match;
                final TextView zoneView = carLocationFragment.getBinding().zoneText;
                final ZoneResponse selected = carLocationFragment.selectedZone;
                zoneView.setText((CharSequence)((selected != null) ? selected.getZone() : null));
                final View startList = carLocationFragment.getBinding().startList;
                Intrinsics.checkNotNullExpressionValue(startList, "startList");
                // 8 is View.GONE, which hides the start list and removes it from layout once a
                // zone is chosen.
                startList.setVisibility(8);
                // loadBarriers runs after selectedZone is assigned, so any read of it there gets
                // the new zone.
                carLocationFragment.loadBarriers();
                return Unit.INSTANCE;
            case 11:
                Intrinsics.checkNotNullParameter((DisposableEffectScope)value, "$this$DisposableEffect");
                // MapKit is initialized with the target context and started when the effect
                // enters. A MapKitStopDisposable is returned as the effect's result.
                MapKitFactory.initialize((Context)this.target);
                MapKitFactory.getInstance().onStart();
                return new MapKitStopDisposable();
            default:
                final Boolean loading = (Boolean)value;
                final PhotoListFragment photoListFragment = (PhotoListFragment)this.target;
                // A null value reloads the photos and leaves the progress view alone. A non-null
                // value changes the view only while the fragment is visible, so updates that
                // arrive while it is hidden are dropped.
                if (loading == null) {
                    photoListFragment.loadPhotos();
                }
                else if (photoListFragment.isVisible()) {
                    final View progress = photoListFragment.getBinding().progress;
                    Intrinsics.checkNotNullExpressionValue(progress, "progress");
                    int visibility;
                    // true maps to View.VISIBLE (0) and false maps to View.GONE (8).
                    if (loading) {
                        visibility = 0;
                    }
                    else {
                        visibility = 8;
                    }
                    progress.setVisibility(visibility);
                }
                return Unit.INSTANCE;
        }
    }
}
