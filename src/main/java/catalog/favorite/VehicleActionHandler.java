/*
 * Packs three unrelated callbacks into one Function1, chosen by variant and working on the generic
 * target, argument and extra fields. Variant 0 writes a failed page load into the favorites view
 * model state, variant 1 fills a LazyColumn with test-drive brand rows, and every other variant
 * routes vehicle-data screen events. Each branch casts the fields to the types it needs, so the
 * constructor arguments must match the variant.
 */
package catalog.favorite;

import android.content.Context;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.common.RequestResult;

import app.dashboard.ActionHandler;

import app.paging.LoadMode;
import app.paging.PageState;
import app.paging.PagingController;

import app.review.DeferredAction;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import ru.zennetix.ui.vehicle.AddVehicleType;

import testdrive.brand.TestDriveBrandItemsRenderer;
import testdrive.brand.TestDriveBrandListUiState;

import ui.vehicledata.VehicleDataUIState;

public final class VehicleActionHandler implements Function1 {
    /**
     * 0 and 1 select the first two branches; any other value selects event routing.
     */
    public final int variant;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public VehicleActionHandler(Object target, Object argument, Object extra, int variant) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object o) {
        switch (variant) {
            case 0:
                {
                    // In variant 0, target is the view model, argument is the LoadMode and extra
                    // is the RequestResult.ErrorResult.
                    PageState state = (PageState) o;
                    MutableStateFlow flow = ((CatalogFavoriteViewModel) this.target).state;
                    Object expected;
                    CatalogFavoriteUIState current;
                    DeferredAction errorMapper;
                    // compareAndSet retries with a fresh read if the state changed in the
                    // meantime; the dialog comes from PagingController.resultForMode for the load
                    // mode, given a DeferredAction that wraps the error, and both flags passed to
                    // the copy are false.
                    do {
                        Object value;
                        expected = value = flow.getValue();
                        current = (CatalogFavoriteUIState) value;
                        errorMapper = new DeferredAction((RequestResult.ErrorResult) extra, 5);
                    } while (!flow.compareAndSet(expected,
                            CatalogFavoriteUIState.copy$default(current, state, false, false, 0, null, null,
                                    (CatalogFavoriteUIState.Dialog) PagingController.resultForMode((LoadMode) argument, errorMapper), 254)));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // In variant 1, target is the brand list state, argument is the row callback
                    // and extra is the Context; the receiver must not be null.
                    m0.B_2 scope = (m0.B_2) o;
                    Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                    TestDriveBrandListUiState listState = (TestDriveBrandListUiState) this.target;
                    // There is one row per brand; keys come from an ActionHandler over the same
                    // list state, and each row is drawn by a TestDriveBrandItemsRenderer wrapped
                    // in a ComposableLambdaImpl.
                    int size = listState.brands.size();
                    ActionHandler keyFactory = new ActionHandler(listState, 5);
                    TestDriveBrandItemsRenderer renderer =
                            new TestDriveBrandItemsRenderer(listState, (Function1) argument, (Context) extra);
                    m0.B_2.a(scope, size, keyFactory, null, new ComposableLambdaImpl(-1815958296, true, renderer), 4);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // In the default variant, target receives the opened value, argument handles
                    // back, and extra receives the add-vehicle details; any other event type
                    // throws NoWhenBranchMatchedException.
                    VehicleDataUIState.Event event = (VehicleDataUIState.Event) o;
                    Intrinsics.checkNotNullParameter(event, "event");
                    if (event instanceof VehicleDataUIState.Event.Open) {
                        String value = ((VehicleDataUIState.Event.Open) event).value;
                        ((Function1) this.target).invoke(value);
                    } else if (event.equals(VehicleDataUIState.Event.Back.INSTANCE)) {
                        ((Function0) argument).invoke();
                    } else {
                        if (!(event instanceof VehicleDataUIState.Event.AddVehicle)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        VehicleDataUIState.Event.AddVehicle addVehicle = (VehicleDataUIState.Event.AddVehicle) event;
                        // type, selection, position and text are passed on in that order; position
                        // is a nullable Integer and is passed without unboxing.
                        Integer position = addVehicle.position;
                        String text = addVehicle.text;
                        AddVehicleType type = addVehicle.type;
                        ((z9.r_2) extra).d(type, addVehicle.selection, position, text);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
