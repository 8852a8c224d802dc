package app.domain

import app.repository.RemoteRepository
import app.repository.SessionRepository

class ProfileReader {
    /**
     * Reuses the shared RemoteRepository, creating and storing one if none exists.
     */
    private val settingsStore: ParkingApi = RemoteRepository.instance
            ?: RemoteRepository().also { RemoteRepository.instance = it }
    private val profileRepository = SessionRepository.instance ?: throw NullPointerException(
            "The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it"
    )

    suspend fun isAvailable(): List<String> {
        val requestStatus = profileRepository.refreshAuthState(false)
        // This depends on the declaration order of the status enum. Reordering its constants
        // changes which states fetch titles.
        return if (
                requestStatus.ordinal == 3 ||
                requestStatus.ordinal == 4
        ) {
            fetchBonusTitles()
        } else {
            emptyList()
        }
    }

    suspend fun fetchBonusTitles(): List<String> {
        val vehicle = settingsStore.setNotifications(false)
        val brands = n9.v_2.j0(vehicle.cars.plus(vehicle.moto)
                .mapNotNull { it.brandSlug })
        return brands
    }
}
