package app.domain

/** The deal calculator's data (DealCalculatorRepositoryImpl): the list, one calculation, approving and rejecting it. */
interface DealCalculatorRepository {
    suspend fun reject(id: String, comment: String?)

    /** Approves the calculation. */
    suspend fun login(id: String, comment: String?)

    suspend fun getDealCalculatorList(page: Int, pageSize: Int, query: String?, dealStatus: DealCalculation.DealStatus?): List<DealCalculation>

    suspend fun getDealCalculator(id: String, forceRefresh: Boolean): DealCalculation
}
