/*
 * Checks whether the app is on its latest version and, after a successful check, forwards the
 * update settings to the update dialog state.
 */
package ui.main

import androidx.lifecycle.viewModelScope
import app.common.RequestResult
import app.common.execute
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal fun AppActivityViewModel.checkAppUpdates() {
    viewModelScope.launch {
        val updatesResult = execute {
            val versionResult = bonusStore.isLatestVersion()
            if (!versionResult) {
                // A false result cancels this launched coroutine instead of producing a value.
                this@launch.cancel()
            }
        }
        if (updatesResult is RequestResult.SuccessResult) {
            // Each value the settings flow emits is passed on, until the flow completes or
            // viewModelScope is cancelled.
            settings.checkUpdates().collect {
                appUpdateState.showUpdateDialog(it)
            }
        }
    }
}
