package app.domain

import app.repository.AuthRepository
import app.repository.RegionSelectionStore
import app.repository.SessionRepository

/**
 * The client's region, as RegionController.getRegion finds it (RegionController merges this lookup with camera and
 * serializer code and stays out of the build): a registered client's from the server, anyone else's as stored.
 */
class GetRegionUseCase {
    private val store: SettingsStateStore = RegionSelectionStore.instance
        ?: RegionSelectionStore().also { RegionSelectionStore.instance = it }

    // Fails at construction if SessionRepository is not initialized yet.
    private val session = SessionRepository.instance ?: throw NullPointerException(
        "The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")

    suspend fun getRegion(refresh: Boolean): String? {
        if (AuthRepository.instance != null && session.refreshAuthState(false) == AuthStatus.REGISTERED) {
            return store.loadState(refresh).name
        }
        return store.state.name
    }
}
