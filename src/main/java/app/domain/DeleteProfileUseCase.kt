/*
 * Logs out: the remote logout runs first, then PinSettings (created if missing), stored auth and
 * the API session are cleared and requests reset; if the remote logout throws, nothing local is
 * cleared.
 */
package app.domain

import app.common.AppPreferences
import app.repository.ApiRequests
import app.repository.PinSettings
import app.repository.SessionRepository

class DeleteProfileUseCase {
    private val profileRepository: SessionRepository =
        SessionRepository.instance
            ?: throw NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")

    suspend fun delete() {
        profileRepository.logoutRemote()
        (PinSettings.instance ?: PinSettings().apply {
            PinSettings.instance = this@apply
        }).clear()
        AppPreferences.getInstance().clearAuth()
        ApiRequests.setSession(null)
        ApiRequests.reset()
    }
}
