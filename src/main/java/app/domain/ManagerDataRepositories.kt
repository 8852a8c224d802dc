package app.domain

import app.repository.EmployeeRepositoryImpl
import app.repository.SessionRepository as ProfileRepositoryImpl

/** Loads the manager's card for the manager screen. */
class ManagerDataRepositories(private val repository: AgentRepository = EmployeeRepositoryImpl.requireInstance()) {
    suspend fun getManager(id: String): ManagerData =
        ManagerData(ProfileRepositoryImpl.instance?.authFlow?.value == AuthStatus.REGISTERED, repository.getCompany(id, refresh = true))
}
