/*
 * Asks for contacts-read permission through IntentUtils and the given launcher whenever the effect
 * counter is positive; the callback marks permission as held and hides the rationale.
 */
package app.bonus2

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.common.IntentUtils

fun ContactPermissionEffect(uiEffect: MutableIntState, context: Context, permissionLauncher: ManagedActivityResultLauncher<String, Boolean>, hasPermissionState: MutableState<Boolean>, showRationale: MutableState<Boolean>) {
    // A zero or negative counter means no request is pending, so nothing is asked.
    if (uiEffect.intValue > 0) {
        IntentUtils.requestPermission(context, android.Manifest.permission.READ_CONTACTS, permissionLauncher) {
            hasPermissionState.value = true
            showRationale.value = false
        }
    }
}
