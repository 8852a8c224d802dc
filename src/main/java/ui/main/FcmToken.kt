package ui.main

/**
 * The push token as SendFirebaseTokenUseCase asks app/core2/DeviceUtils for it (DeviceUtils stays out: README). The
 * app ships no Firebase settings, so the messaging library is never initialised and has no token to give: null, as
 * DeviceUtils answers when the token task fails, and the use case then sends nothing.
 */
object FcmToken {
    suspend fun fetchFcmToken(): String? = null
}
