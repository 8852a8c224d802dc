/*
 * Requests fine and coarse location in one call to IntentUtils.requestPermissions, using the given
 * context and e.h_2 launcher. The handler is a SubmitFlowDispatcher with selector 0. When that
 * handler receives true, it shows the GPS dialog, saves the item directly or opens the
 * submit-with-comment dialog. When it receives false, it writes false to the q0_2 flag.
 * LocationPermissionRetryRequest asks for the same two permissions but hands the result to
 * ActionDispatcher instead.
 */
package app.inventory.item;

import D0.q0_2;

import android.content.Context;

import app.common.IntentUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationPermissionRequest implements Function0 {
    public final Context context;
    public final e.h_2 activityLauncher;
    public final InventoryItemViewModel viewModel;
    public final q0_2 stateHolder;

    public LocationPermissionRequest(
            Context context,
            e.h_2 activityLauncher,
            InventoryItemViewModel viewModel,
            q0_2 stateHolder
    ) {
        this.context = context;
        this.activityLauncher = activityLauncher;
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {

        List permissions =
                n9.o_2.S(new String[]{
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                });

        // Selector 0 picks the submit branch of SubmitFlowDispatcher and casts the view model and
        // q0_2 flag stored here.
        SubmitFlowDispatcher callback =
                new SubmitFlowDispatcher(
                        0,
                        viewModel,
                        stateHolder
                );

        IntentUtils.requestPermissions(
                context,
                permissions,
                activityLauncher,
                callback
        );

        return Unit.INSTANCE;
    }
}
