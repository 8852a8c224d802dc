package app.repository

import com.google.gson.JsonObject
import ru.zennetix.data.network.ApiCallback

/**
 * Same behaviour as IgnoredJsonCallback; other callbacks keep the ApiCallback behaviour.
 */
class IgnoredJsonCallbackAlt : ApiCallback<JsonObject>() {
    // Тело ответа не обрабатывается
    override fun onSuccess(body: JsonObject) {
    }
}
