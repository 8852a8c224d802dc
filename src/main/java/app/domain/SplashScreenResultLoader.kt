/*
 * Chooses where to go after the splash screen. Settings, the name fetch and an optional app-icon
 * check run concurrently. The results are then tested in a fixed order, and the first match picks
 * the DestinationAction.
 */
package app.domain

import app.repository.ApiRequests
import app.repository.SplashSettings
import camera.capture.NativeLibraryLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SplashScreenResultLoader(
    private val holder: NativeLibraryLoader
) {
    suspend fun getSplashScreenResult(scope: CoroutineScope): DestinationAction {
        val splashSettingsBody = scope.async { SplashSettings(0) }
        val secondaryData = scope.async { holder.brg.fetchName() }
        val newIcon = scope.async {
            holder.brg.takeIf { it.isEnabled }?.run {
                // An icon only counts as new when holder.brg is enabled and fetchAppIcon() returns
                // a different instance from getAppIcon(); an identical instance gives null.
                fetchAppIcon().takeIf { it !== getAppIcon() }
            }
        }
        val splashResult = SplashResult(splashSettingsBody.await(), secondaryData.await())
        val iconToSet = newIcon.await()
        // Order matters: no internet wins over an icon change, and the token is checked only when
        // neither applies. An empty or null token leads to LogoutAction.
        return when {
            splashResult.hasNoInternet() -> DestinationAction.UpdateAction
            iconToSet != null -> {
                holder.brg.setAppIcon(iconToSet)
                DestinationAction.ChangeIconAction
            }
            !ApiRequests.token.isNullOrEmpty() -> DestinationAction.SuccessAction
            else -> DestinationAction.LogoutAction
        }
    }
}
