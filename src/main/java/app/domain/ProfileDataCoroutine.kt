/*
 * Loads a user's profile after forcing an auth refresh, then builds ProfileData from four parts
 * fetched concurrently through the session repository and a parking store. Parts already present
 * in the passed request are returned unchanged, so only missing parts hit the network. Inside
 * coroutineScope, a rethrown part failure cancels the other parts and propagates out of invoke.
 */
package app.domain

import api.response.ResponseBodyException
import api.response.ResponseException
import api.response.UnauthorizedException
import app.logging.Logger2
import app.repository.ApiRequests
import app.repository.SessionRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlin.reflect.KClass

class ProfileDataCoroutine(
    private val dataSources: ClassFinderAdapter,
    private val request: ProfileData?
) {
    suspend operator fun invoke(): ProfileData? = coroutineScope {
        // NoInternet and Unknown abort with an exception, and Unauthorized returns null with no
        // parts loaded; any other result continues.
        when ((dataSources.delegate as SessionRepository).refreshAuthState(forceRefresh = true)) {
            ProfileError.NoInternet -> throw ResponseException()
            ProfileError.Unauthorized -> return@coroutineScope null
            ProfileError.Unknown -> throw ResponseBodyException()
            else -> Unit
        }
        // Each part is loaded in parallel; a cached value from the request is reused,
        // failures are logged and yield null unless the exception type is listed in `ignore`
        val pUser = async {
            request?.user?.let { return@async it }
            val ignore = emptyArray<KClass<out Throwable>>()
            try {
                val user =
                    (dataSources.delegate as SessionRepository).fetchAuthToken(true)
                // Stores the fetched user in ApiRequests.user as a side effect, possibly before
                // the other parts finish.
                ApiRequests.user = user
                user
            } catch (err: Exception) {
                Logger2.log.e(err)
                // This matches the exact class only, so a subclass of a listed exception is still
                // swallowed into null.
                if (err::class in ignore) {
                    throw err
                }
                null
            }
        }
        val pBonuses = async {
            request?.bonuses?.let { return@async it }
            val ignore = emptyArray<KClass<out Throwable>>()
            try {
                (dataSources.delegate as SessionRepository).fetchPrices()
            } catch (err: Exception) {
                Logger2.log.e(err)
                if (err::class in ignore) {
                    throw err
                }
                null
            }
        }
        val pUserVehicles = async {
            request?.vehicles?.let { return@async it }
            // Only vehicles and levels rethrow UnauthorizedException; user and bonuses turn every
            // Exception into null.
            val ignore = arrayOf(UnauthorizedException::class)
            try {
                ((dataSources.store as ParkingStore).setNotifications(true))
            } catch (err: Exception) {
                Logger2.log.e(err)
                if (err::class in ignore) {
                    throw err
                }
                null
            }
        }
        val pLevels = async {
            request?.levels?.let { return@async it }
            val ignore = arrayOf(UnauthorizedException::class)
            try {
                (dataSources.delegate as SessionRepository).fetchContacts()
            } catch (err: Exception) {
                Logger2.log.e(err)
                if (err::class in ignore) {
                    throw err
                }
                null
            }
        }
        // Each await returns the part's value or null; awaiting in this order, the first rethrown
        // failure ends the build.
        ProfileData(
            user = pUser.await(),
            bonuses = pBonuses.await(),
            vehicles = pUserVehicles.await(),
            levels = pLevels.await()
        )
    }
}
