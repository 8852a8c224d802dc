package app.domain

import app.repository.CachedServiceRepository
import app.repository.SessionRepository

class ProfileHolder {
    /**
     * Throws here if SessionRepository.instance was never set.
     */
    private val profileSource = SessionRepository.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")
    /**
     * Creates and stores the shared instance if absent.
     */
    private val settingsSource = CachedServiceRepository.instance
        ?: CachedServiceRepository().also { CachedServiceRepository.instance = it }
    private val state = RegionController()
}
