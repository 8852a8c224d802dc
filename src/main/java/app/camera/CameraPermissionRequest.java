/*
 * A click handler for taking a photo that follows the Android camera-permission flow. If CAMERA is
 * already granted, it starts the camera through ImagePickerKt.launchCamera. If the system says a
 * rationale should be shown, it sets rationaleState to true for the UI. Otherwise it asks for the
 * permission through permissionLauncher. Each call takes exactly one of these three paths.
 */
package app.camera;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class CameraPermissionRequest implements Function0 {

    public final Context context;

    public final MutableState rationaleState;

    public final ActivityResultLauncher permissionLauncher;

    public final Function1 callback;

    public final MutableState state;

    public final ActivityResultLauncher launcher;

    public CameraPermissionRequest(Context context, MutableState mutableState3, ActivityResultLauncher activityResultLauncher, Function1 function1, MutableState mutableState32, ActivityResultLauncher activityResultLauncher2) {
        this.context = context;
        this.rationaleState = mutableState3;
        this.permissionLauncher = activityResultLauncher;
        this.callback = function1;
        this.state = mutableState32;
        this.launcher = activityResultLauncher2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Context context = this.context;
        // 0 is PackageManager.PERMISSION_GRANTED. The launcher field must be a
        // ManagedActivityResultLauncher, or the cast below fails.
        if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
            ImagePickerKt.launchCamera(context, this.callback, this.state, (androidx.activity.compose.ManagedActivityResultLauncher) this.launcher);
        } else if ((context instanceof Activity) && ((Activity) context).shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
            this.rationaleState.setValue(Boolean.TRUE);
        } else {
            this.permissionLauncher.launch("android.permission.CAMERA");
        }
        return Unit.INSTANCE;
    }
}
