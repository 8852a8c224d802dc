package app.domain

import api.response.DalionItem

/**
 * The staff data the employee screens read and change (colleagues, ratings, the workday, the
 * managers of clients); repository.EmployeeRepositoryImpl implements it.
 */
interface AgentRepository {
    /** The staff menu entries the signed-in employee may open (their ids, as "1.1", "3.1", "4"). */
    suspend fun fetchBlocks(): List<DalionItem>
}
