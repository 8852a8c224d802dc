/*
 * Starts a from-scratch contact load once permission is granted and the view model still lacks it.
 */
package app.bonus2

import androidx.compose.runtime.MutableState
import app.paging.LoadMode

fun ContactRefreshEffect(permissionState: MutableState<Boolean>, viewModel: ContactListViewModel) {
    if (permissionState.value) {
        if (!viewModel.hasContactsPermission) {
            viewModel.load(LoadMode.FROM_SCRATCH)
        }
    }
}
