/*
 * Builds SendBonusData from two lookups run concurrently in the caller's scope. Each lookup
 * returns the matching value from bonusRequest when it is non-null, and otherwise queries
 * client.value as a SessionRepository. Failures are logged and become null, because the rethrown
 * array is empty and no exception type is passed on.
 */
package app.domain

import app.repository.SessionRepository
import timber.log.Timber
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SendBonusDataLoader(
    private val bonusRequest: SendBonusData?,
    private val client: SendBonusSource
) {
    /**
     * Both async blocks start before either await, so the two fetches overlap instead of running
     * one after the other.
     */
    suspend fun load(scope: CoroutineScope): SendBonusData {
        val bonuses = scope.async { fetchBonuses() }
        val limit = scope.async { fetchLimit() }
        return SendBonusData(bonuses.await(), limit.await())
    }

    private suspend fun fetchBonuses(): Bonuses? {
        bonusRequest?.bonuses?.let { return it }
        // Exception types that are passed on instead of being swallowed
        val rethrown = arrayOf<KClass<*>>()
        // A client.value that is not a SessionRepository throws inside the try, so it is also
        // logged and turns into null.
        return try {
            (client.value as SessionRepository).fetchPrices()
        } catch (e: Exception) {
            Timber.e(e)
            if (e::class in rethrown) {
                throw e
            }
            null
        }
    }

    private suspend fun fetchLimit(): Int? {
        // A preset limit of 0 is still non-null and is returned without a fetch.
        bonusRequest?.limit?.let { return it }
        // Exception types that are passed on instead of being swallowed
        val rethrown = arrayOf<KClass<*>>()
        return try {
            (client.value as SessionRepository).fetchLimit()
        } catch (e: Exception) {
            Timber.e(e)
            if (e::class in rethrown) {
                throw e
            }
            null
        }
    }
}
