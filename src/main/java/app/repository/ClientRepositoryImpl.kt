/*
 * Fetches a page of clients from the network search and maps each response item, with its
 * vehicles, into a domain Client. Every returned client is kept in memory by id, so lookup can
 * answer without a new request.
 */
package app.repository

import api.response.unwrapBody
import common.getNetworkSettings
import app.common.nullIfBlank
import app.domain.ClientRepository
import app.domain.Client
import app.domain.ClientSearchRequest
import app.model.SearchClientBody
import app.vehicle3.toVehicleByDto

class ClientRepositoryImpl : ClientRepository {

    /**
     * Grows across searches and is never cleared here; a later result with the same id replaces
     * the earlier entry.
     */
    private val cache = mutableMapOf<String, Client>()

    override suspend fun request(params: ClientSearchRequest, token: String, page: Int, count: Int): List<Client> {
        // The search query and token travel in the request body, while page and count are passed
        // as separate arguments.
        val r = getNetworkSettings().searchClients(page, count, SearchClientBody(params.query, token))
        val items = r.unwrapBody().map { i ->
            Client(
                id = i.contact.guid,
                name = i.contact.fio,
                phone = i.contact.phone,
                icon = i.contact.picture,
                email = i.contact.email?.nullIfBlank(),
                vehicles = i.vehicles.map { v -> Client.Vehicle(
                    id = v.guid,
                    model = v.model,
                    brand = v.brand,
                    // "0" означает, что год не указан
                    year = v.year.takeIf { it != "0" },
                    number = v.numb,
                    vin = v.vin,
                    icon = v.img,
                ) }
            )
        }

        // Обновляем кэш
        cache += items.associateBy { it.id }
        return items
    }

    // Клиент из результатов последних поисков
    override fun lookup(key: String) = cache[key]

    companion object {
        /**
         * Starts null; this class never assigns it.
         */
        var instance: ClientRepositoryImpl? = null
    }
}

/** A found client's vehicle as the client search step shows it. */
fun Client.Vehicle.toAddress(): app.client.Vehicle = toVehicleByDto()
