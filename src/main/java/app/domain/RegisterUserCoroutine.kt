/*
 * Registers a user by first uploading two photos in parallel on the IO dispatcher, then sending
 * the name, phone, birth date and profile.
 */
package app.domain

import app.repository.SessionRepository
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class RegisterUserCoroutine(
    private val repository: SessionRepository
) {
    suspend operator fun invoke(
        name: String,
        surname: String,
        phone: String,
        birthDate: Date,
        profile: RegistrationProfile,
        firstCode: String,
        secondCode: String
    ) = coroutineScope {
        val firstDeferred = async(Dispatchers.IO) {
            (repository).uploadPhoto(firstCode, 1)
        }
        val secondDeferred = async(Dispatchers.IO) {
            (repository).uploadPhoto(secondCode, 2)
        }
        // The registration update waits for both uploads. If either upload throws, coroutineScope
        // cancels the other and updateRegistration is never called.
        awaitAll(firstDeferred, secondDeferred)
        repository.updateRegistration(name, surname, phone, birthDate, profile)
    }
}
