/*
 * Implements DealCalculatorRepository on top of the client returned by getNetwork(). It sends
 * approve or reject decisions, loads paged or searched lists, and loads single calculations
 * through an in-memory cache keyed by id. Every response is unwrapped with requireData and then
 * mapped to DealCalculation by the companion's private extension functions. Only getDealCalculator
 * reads or writes the cache, so a decision or a list load leaves cached entries unchanged.
 */
package app.repository

import app.common.getNetworkSettings as getNetwork
import app.norvatix.model.DealCalculatorResponse
import app.norvatix.model.DealCalculatorSearch
import app.norvatix.model.EditDealCalculatorRequest
import app.domain.DealCalculatorRepository
import app.domain.DealCalculation

class DealCalculatorRepositoryImpl : DealCalculatorRepository {

    /**
     * An entry is replaced only when getDealCalculator is called with forceRefresh, and entries
     * are never removed.
     */
    private val cache = LinkedHashMap<String, DealCalculation>()

    override suspend fun reject(id: String, comment: String?) {
        val request = EditDealCalculatorRequest(id, comment.orEmpty(), "denied")
        // The server answers with a Boolean, and false is turned into an exception so that callers
        // see the rejection as a failure.
        val success = getNetwork().calculateZhok(request).requireData()
        if (!success) {
            throw IllegalStateException("Reject result is false")
        }
    }

    override suspend fun login(id: String, comment: String?) {
        val request = EditDealCalculatorRequest(id, comment.orEmpty(), "approval")
        val success = getNetwork().calculateZhok(request).requireData()
        if (!success) {
            throw IllegalStateException("Approve result is false")
        }
    }

    override suspend fun getDealCalculatorList(
        page: Int,
        pageSize: Int,
        query: String?,
        dealStatus: DealCalculation.DealStatus?
    ): List<DealCalculation> {
        // Any non-null query, even an empty one, takes the search endpoint, and dealStatus is then
        // ignored.
        val response = if (query != null) {
            val request = DealCalculatorSearch(query)
            getNetwork().searchZhokCalculations(page, pageSize, request)
        } else {
            // A null dealStatus sends a null code.
            getNetwork().getZhokCalculations(page, pageSize, dealStatus?.code)
        }
        return response.requireData().map { it.toDealCalculator() }
    }

    override suspend fun getDealCalculator(id: String, forceRefresh: Boolean): DealCalculation {
        // Served from the cache unless a refresh is forced
        var item = cache[id]
        // A forced refresh always calls the network and overwrites the cached entry.
        if (forceRefresh || item == null) {
            item = getNetwork().getZhokCalculation(id).requireData().toDealCalculator()
            cache[id] = item
        }
        return item
    }

    companion object {

        var instance: DealCalculatorRepositoryImpl? = null

        /**
         * Missing blocks become an empty list, and a block whose items are null is dropped rather
         * than kept empty.
         */
        private fun DealCalculatorResponse.toDealCalculator() = DealCalculation(
            id = id,
            number = number ?: "",
            date = date,
            status = when (status) {
                // Every other code, including null, maps to ON_APPROVING: for example, 1 gives
                // ON_APPROVING and 3 gives REJECTED.
                2 -> DealCalculation.DealStatus.APPROVED
                3 -> DealCalculation.DealStatus.REJECTED
                else -> DealCalculation.DealStatus.ON_APPROVING
            },
            author = author?.toPerson()
                ?: throw NullPointerException("Author is null"),
            director = director?.toPerson(),
            location = location?.takeIf { it.isNotBlank() },
            auto = auto?.let {
                // A missing auto, model, brand or vin makes the whole mapping throw, as a missing
                // author does. Director is optional, and a blank location becomes null.
                DealCalculation.Auto(
                    model = it.model ?: throw NullPointerException("model is null"),
                    brand = it.brand ?: throw NullPointerException("brand is null"),
                    vin = it.vin ?: throw NullPointerException("vin is null")
                )
            } ?: throw NullPointerException("auto is null"),
            jokRate = jok,
            currentMileage = km,
            serviceState = price,
            serviceCode = kds,
            blocks = blocks?.mapNotNull { it.items?.map { it.toItem() }?.toBlock() } ?: emptyList(),
            canEdit = canEdit == true
        )

        private fun DealCalculatorResponse.Person.toPerson() = DealCalculation.Person(
            name = name,
            icon = icon,
            professionLabel = job,
            comment = comment
        )

        /**
         * A missing color becomes an empty string.
         */
        private fun DealCalculatorResponse.Block.Item.toItem() = DealCalculation.Item(
            label = title,
            value = value,
            color = color ?: ""
        )

        private fun List<DealCalculation.Item>.toBlock() = DealCalculation.Block(items = this)
    }
}
