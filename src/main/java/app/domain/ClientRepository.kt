package app.domain

interface ClientRepository {
    /**
     * One page of the clients found by [params] (what is searched) and [token] (the text searched
     * for).
     */
    suspend fun request(
        params: ClientSearchRequest,
        token: String,
        page: Int,
        count: Int,
    ): List<Client>
    fun lookup(key: String): Client?
}
