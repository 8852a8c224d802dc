package app.repository

import com.google.gson.JsonObject
import ru.zennetix.data.network.ApiCallback

/**
 * Same behaviour as GsonRequestBodyWriter; other callbacks keep the ApiCallback behaviour.
 */
class GsonRequestBodyWriterAlt : ApiCallback<JsonObject>() {
    // Тело ответа не обрабатывается
    override fun onSuccess(body: JsonObject) {
    }
}
