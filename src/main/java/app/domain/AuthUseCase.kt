/*
 * Signs a user in by phone number, handling two flows the server can choose: a plain SMS flow and
 * an MTS_ID flow. In the MTS_ID flow it first makes a best-effort device check, then polls the
 * auth status with retries. If the status is "complete", it installs the session tokens in
 * ApiRequests and persists them to AppPreferences. AuthRepositoryImpl.instance must be initialised
 * before this class is constructed.
 */
package app.domain

import api.response.AppBaseResponse
import app.auth.MtsIdAuthResult
import app.auth.Session
import app.common.AppPreferences
import app.logging.Logger2
import app.repository.ApiRequests
import app.repository.AuthRepositoryImpl
import app.repository.checkDevice
import kotlinx.coroutines.delay

class AuthUseCase {

    /**
     * This is read once, when the object is created, so a use case built too early fails at once
     * rather than on its first call.
     */
    private val repository: AuthRepositoryImpl = AuthRepositoryImpl.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check AuthRepositoryImpl init method calls before using it")

    suspend fun authorize(phoneNumber: String): SmsStatus {
        val response = repository.login(phoneNumber)
        // A server-side error message becomes ErrorResult; a failed check, requireNotNull or an
        // unknown type below throws to the caller instead.
        response.error?.message?.let { return SmsStatus.ErrorResult(it) }
        val authResponse = response.requireData()
        return when (authResponse.type) {
            "MTS_ID" -> {
                check(authResponse.status == "init")
                val uidId = requireNotNull(authResponse.uid)
                authResponse.uri?.let {
                    // Best effort: a failure here is only logged
                    try {
                        repository.checkDevice(it)
                    } catch (e: Exception) {
                        Logger2.instance.e(e)
                    }
                }
                // This is only reached after a valid "init" response carrying a uid.
                val secondResponse = checkStatusWithRetry(uidId)
                secondResponse.error?.message?.let { return SmsStatus.ErrorResult(it) }
                val mtsAuthResult: MtsIdAuthResult = secondResponse.requireData()
                // An "sms" status returns the uid so the caller can continue with a code step.
                when (mtsAuthResult.status) {
                    "complete" -> {
                        val bearer = requireNotNull(mtsAuthResult.bearer)
                        val refresh = requireNotNull(mtsAuthResult.refresh)

                        val session = Session(
                            Session.Tokens(bearer, refresh)
                        )
                        // The session is set in memory first and then saved as JSON, so later
                        // requests use the new tokens.
                        ApiRequests.setSession(session)
                        AppPreferences.instance.setAuthData(session.toJson())

                        SmsStatus.SuccessResult
                    }
                    "sms" -> SmsStatus.MtsIdCode(uidId)
                    else -> error("unknown wait status - ${mtsAuthResult.status}")
                }
            }
            "SMS" -> {
                // Any status other than "send" throws IllegalStateException.
                check(authResponse.status == "send")
                SmsStatus.PhoneSms(phoneNumber)
            }
            else -> error("unknown authorization type - ${authResponse.type}")
        }
    }

    // Up to three attempts with a growing pause; a "wait" status before the last attempt counts as a failure
    private suspend fun checkStatusWithRetry(uid: String): AppBaseResponse<MtsIdAuthResult> {
        for (i in 1..3) {
            try {
                // Attempt 1 runs at once, attempt 2 after 4000 ms and attempt 3 after 6000 ms.
                if (i > 1) delay(i * 2000L)
                val result = repository.fetchProfile(uid)
                val status = result.data?.status
                // On attempt 3 a "wait" status is returned as is, so authorize hits the else
                // branch and throws.
                if (status == "wait" && i < 3) error("wait status is 'wait'")
                return result
            } catch (e: Exception) {
                Logger2.instance.e(e)
                // The last failure is rethrown out of authorize.
                if (i == 3) throw e
            }
        }
        // The loop always returns or throws on i == 3.
        error("must not be reached")
    }
}
