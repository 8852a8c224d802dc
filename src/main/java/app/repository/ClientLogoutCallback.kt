package app.repository

import app.notification.Logger
import com.google.gson.JsonObject
import ru.zennetix.data.network.ApiCallback

/** The answer to the logout event: only logged, the local logout doesn't wait for it. */
class ClientLogoutCallback : ApiCallback<JsonObject>() {
    override fun onSuccess(t: JsonObject) {}

    override fun onError(error: String) {
        Logger.d("Client logout: $error")
    }
}
