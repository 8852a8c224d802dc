/*
 * Submits registration details, then saves the chosen region, and returns the server response.
 */
package app.domain

import logging.Logger2
import app.model.ApiResponse
import app.repository.RegionSelectionStore
import app.repository.SessionRepository
import java.util.Date

class PreRegistrationUseCase {

    private val profileRepository = SessionRepository.instance!!
    /**
     * Reuses the shared RegionSelectionStore, or creates one and stores it as the shared instance.
     */
    private val registrationSender = RegionSelectionStore.instance ?: RegionSelectionStore().also { RegionSelectionStore.instance = it }


    suspend fun register(name: String,
                         surName: String,
                         middleName: String,
                         birthday: Date,
                         gender: Gender,
                         region: Region) : ApiResponse {

        // The region is not sent with the registration; it is only passed to saveState.
        val response = profileRepository.submitRegistration(
            firstName = name,
            lastName = surName,
            middleName = middleName,
            date = birthday,
            type = gender,

            )

        // A failure while saving the region is logged and does not change the returned response.
        try {
            registrationSender.saveState(region)
        } catch (exc: Exception) {
            Logger2.e(exc)
        }

        return response
    }

}
