package app.domain

import app.repository.RemoteRepository
import app.repository.SessionRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * The profile's four parts, loaded side by side: the client's card, the bonus balance, the vehicles and
 * the bonus card's levels. Without the last profile (a first load or a forced refresh) the client's card is asked for again; with it, the session's copy serves.
 */
class ProfileLoader {
    suspend fun loadProfile(last: ProfileData?): ProfileData = coroutineScope {
        val session = SessionRepository.instance ?: throw NullPointerException("SessionRepository is not initialised")
        val user = async { session.fetchAuthToken(last == null) }
        val bonuses = async { session.fetchPrices() }
        val vehicles = async { (RemoteRepository.instance ?: RemoteRepository().also { RemoteRepository.instance = it }).setNotifications(false) }
        val levels = async { session.fetchContacts() }
        ProfileData(user.await(), bonuses.await(), vehicles.await(), levels.await())
    }
}
