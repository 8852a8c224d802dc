package app.domain

/** Loads the manager's card for the manager screen, through the first commit's use case. */
class ManagerDataRepositories {
    suspend fun getManager(id: String): ManagerData = GetManagerDataUseCase().getManagerData(id)
}
