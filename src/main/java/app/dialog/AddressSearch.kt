package app.dialog

import api.response.AddressItemResponse
import app.repository.SessionHolder
import ru.zennetix.data.network.ZennetixApi

/**
 * The address editor's suggestion source, shared through [instance]: the addresses the server's lookup
 * (service/search_addr.php) offers for what the client has typed.
 */
class AddressSearch {
    suspend fun search(query: String): List<AddressItemResponse> =
        ZennetixApi.networkApi.searchAddress(SessionHolder.token ?: throw NullPointerException("Token is null"), query).suggestions

    companion object {
        var instance: AddressSearch? = null
    }
}
