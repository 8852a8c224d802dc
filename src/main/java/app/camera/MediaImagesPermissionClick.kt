package app.camera

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.common.IntentUtils
import app.common.MediaPermissions

/**
 * The pick-photo click of the edit-image dialog (EditImageClickAction/EditImageClickHandler, as
 * EditImageDialog.kt's ensureMediaImagesPermThen): runs [onPick] when the photos may be read,
 * else shows the rationale after an earlier denial, else asks for the permission.
 */
fun handleClick(
    context: Context,
    onPick: () -> Unit,
    showDialog: MutableState<Boolean>,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
) {
    val permission = MediaPermissions.mediaImagesPermission
    if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
        onPick()
    } else if (IntentUtils.findActivity(context)?.shouldShowRequestPermissionRationale(permission) == true) {
        showDialog.value = true
    } else {
        launcher.launch(permission)
    }
}
