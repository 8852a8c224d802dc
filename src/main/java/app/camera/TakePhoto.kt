package app.camera

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

/**
 * The picker grid's camera cell tap (PhotoListItem): with the camera permission granted the camera opens on a new
 * file, else the rationale shows (once the user has refused) or the permission is asked for, as CameraPermissionRequest
 * does.
 */
fun takePhoto(
    context: Context,
    rationale: MutableState<Boolean>,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    onSelect: (String) -> Unit,
    photoUri: MutableState<Uri?>,
    uriPicker: ManagedActivityResultLauncher<Uri, Boolean>,
) {
    CameraPermissionRequest(context, rationale, permissionLauncher, onSelect, photoUri, uriPicker).invoke()
}
