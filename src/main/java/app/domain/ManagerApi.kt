/*
 * Network contract for manager, feed and document operations. fetchBrands is the only blocking
 * call and the only one with a typed result; the rest suspend and return Any.
 */
package app.domain

import app.model.NextOrder

interface ManagerApi {
    suspend fun fetchManager(): Any
    suspend fun fetchFeed(): Any
    fun fetchBrands(): List<NextOrder>
    suspend fun fetchDocument(id: String): Any
    suspend fun updateDocument(
        id: String,
        type: String,
        fileBody: String,
        number: String
    ): Any
    suspend fun submitDocument(
        type: String,
        companyId: String,
        serviceId: String,
        date: String,
        preliminaryId: String
    ): Any
    /**
     * Deletion takes a company id, not a document id.
     */
    suspend fun deleteDocument(companyId: String): Any
    suspend fun fetchStatus(id: String): Any

}
