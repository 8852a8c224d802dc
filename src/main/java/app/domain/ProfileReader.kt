/*
 * Builds the client's distinct vehicle brand list for promotion requests. isAvailable refreshes
 * the auth state and loads brands only when the state's ordinal is 3 or 4; otherwise it returns an
 * empty list. Creating the class requires SessionRepository.instance to be set already, while
 * RemoteRepository.instance is created on first use.
 */
package app.domain

import app.repository.RemoteRepository
import app.repository.SessionRepository

class ProfileReader {
    private val settingsStore: ParkingApi = RemoteRepository.instance
            ?: RemoteRepository().also { RemoteRepository.instance = it }
    private val profileRepository = SessionRepository.instance ?: throw NullPointerException(
            "The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it"
    )

    suspend fun isAvailable(): List<String> {
        val requestStatus = profileRepository.refreshAuthState(false)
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
        // Cars and motos are merged, entries without a slug are skipped and duplicates are
        // dropped, so [a, b] + [a, null] gives [a, b].
        val brands = vehicle.cars.plus(vehicle.moto)
                .mapNotNull { it.brandSlug }.distinct()
        return brands
    }

    /** A promotions page request: the type, the offset and the client's brands (none when they can't be read). */
    suspend fun requireParamsOrDefault(type: String?, offset: Int): PromotionParams =
        PromotionParams(type, offset, try { isAvailable() } catch (e: kotlinx.coroutines.CancellationException) { throw e } catch (e: Exception) { emptyList() })
}
