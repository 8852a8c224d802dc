package app.domain

import logging.Logger2
import app.model.ApiResponse
import app.repository.RegionSelectionStore
import app.repository.SessionRepository
import java.util.Date

class PreRegistrationUseCase {

    private val profileRepository = SessionRepository.instance
    private val registrationSender = RegionSelectionStore.instance


    suspend fun register(name: String,
                         surname: String,
                         patronymic: String,
                         date: Date,
                         gender: Gender,
                         region: Region) : ApiResponse {

        // The region is not submitted here. It is only saved locally afterwards.
        val response = profileRepository.submitRegistration(
            name = name,
            surname = surname,
            patronymic = patronymic,
            date = date,
            gender = gender,

            )

        // A failure to save the region is only logged, so the registration response is still
        // returned.
        try {
            registrationSender.saveState(region)
        } catch (exc: Exception) {
            Logger2.e(exc)
        }

        return response
    }

}
