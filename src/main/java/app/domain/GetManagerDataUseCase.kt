/*
 * Fetches the auth state and a manager's company data in parallel, then combines them into
 * ManagerData. The fields resolve repository singletons once, at construction.
 */
package app.domain

import app.repository.EmployeeRepositoryImpl
import app.repository.SessionRepository
import app.common.isRegistered
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetManagerDataUseCase {
    /**
     * Resolved through requireInstance when the use case is constructed.
     */
    val managerRepository: AgentRepository = EmployeeRepositoryImpl.requireInstance()
    /**
     * Construction fails if SessionRepository.instance was not set beforehand.
     */
    val profileRepository: SessionRepository = SessionRepository.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")

    suspend fun getManagerData(managerId: String): ManagerData {
        // coroutineScope makes a failure in either async cancel the other and rethrow here.
        return coroutineScope {
            val authState = async { profileRepository.refreshAuthState(false) }
            val manager = async { managerRepository.getCompany(managerId, true) }
            // Both requests are already running; awaiting the auth state first only fixes the
            // order in which the results are read.
            val profile = authState.await()
            val isAuthorized = profile.isRegistered()
            val managerData = manager.await()
            ManagerData(isAuthorized, managerData)
        }
    }
}
