/*
 * Suspending operations for registering, logging in, booking a service and fetching a profile;
 * three of the four return untyped Any.
 */
package app.domain

import java.io.Serializable

interface AuthService {
    suspend fun register(username: String, password: String): Any
    suspend fun login(username: String, password: String): Any
    suspend fun bookService(
        id: Int,
        typeId: Int,
        comment: String,
        status: DealCalculation.DealStatus
    ): Serializable

    suspend fun fetchProfile(id: String, bypassCache: Boolean): Any
}
