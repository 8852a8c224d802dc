/*
 * Zero-argument action that asks for the camera permission. Each invoke builds a fresh
 * ComposeAction of variant 0 over the view model and state, then hands it to
 * IntentUtils.requestPermission together with the context and launcher.
 */
package ui.inventory.list;

import D0.MutableState;

import e.h_2;

import android.content.Context;

import app.common.IntentUtils;

import functions.Function0;
import functions.Function1;

import kotlin.Unit;

public final class PermissionRequestAction implements Function0 {
    public final Context context;
    public final h_2 launcher;
    public final InventoryListViewModel viewModel;
    public final MutableState hasCameraPermission;

    public PermissionRequestAction(Context context, h_2 launcher,
                                   InventoryListViewModel viewModel, MutableState hasCameraPermission) {
        this.context = context;
        this.launcher = launcher;
        this.viewModel = viewModel;
        this.hasCameraPermission = hasCameraPermission;
    }

    @Override
    public final Object invoke() {
        // Variant 0 clears the view model's error on true and stores true into hasCameraPermission
        // on false.
        Function1 onGranted = new ComposeAction(0, this.viewModel, this.hasCameraPermission);
        IntentUtils.requestPermission(this.context, "android.permission.CAMERA", this.launcher, onGranted);
        return Unit.INSTANCE;
    }
}
