package app.domain

interface ApiService2 {
    /**
     * Elements of the returned list may be null, so callers check each one.
     */
    suspend fun request(
        query: RequestSpec,
        cacheKey: String?,
        pageSize: Int,
        maxPages: Int,
    ): List<JsonElement?>
    fun lookup(requestId: String): Any?
}
