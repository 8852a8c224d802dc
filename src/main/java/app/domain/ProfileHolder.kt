package app.domain

import app.repository.CachedServiceRepository
import app.repository.SessionRepository

class ProfileHolder {
    /**
     * Throws here if SessionRepository.instance was never set.
     */
    internal val profileSource = SessionRepository.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")
    /**
     * Creates and stores the shared instance if absent.
     */
    internal val settingsSource = CachedServiceRepository.instance
        ?: CachedServiceRepository().also { CachedServiceRepository.instance = it }
    internal val state = GetRegionUseCase()

    /** One page of the pass history from [offset]; the balance is loaded once and kept in [binding]. */
    suspend fun getHistory(binding: Binding, offset: Int): DrivewayHistoryData =
        GetDrivewayHistoryDataLambda(binding.driveways, this, offset)().also { binding.driveways = it.driveways }
}
