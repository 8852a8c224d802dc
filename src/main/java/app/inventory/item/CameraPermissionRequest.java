/*
 * Asks for the camera permission when invoked: a list built from android.permission.CAMERA goes,
 * together with the context and the e.h_2 launcher, to IntentUtils.requestPermissions. The result
 * handler is a UiActionHandler with 6 as its first argument, capturing the inventory view model
 * and the q0_2 state, so any reaction to the outcome depends on that handler.
 */
package app.inventory.item;

import D0.q0_2;

import android.content.Context;

import app.common.IntentUtils;

import app.equipment.UiActionHandler;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core2.Q0_2;

public final class CameraPermissionRequest implements Function0 {
    public final Context context;
    public final e.h_2 activityLauncher;
    public final InventoryItemViewModel viewModel;
    public final q0_2 stateHolder;

    public CameraPermissionRequest(Context context, e.h_2 activityLauncher, InventoryItemViewModel viewModel, q0_2 stateHolder) {
        this.context = context;
        this.activityLauncher = activityLauncher;
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {

        List permissions = Q0_2.D("android.permission.CAMERA");

        UiActionHandler callback = new UiActionHandler(6,viewModel,stateHolder);

        IntentUtils.requestPermissions(
                context,
                permissions,
                activityLauncher,
                callback
        );

        return Unit.INSTANCE;
    }
}
