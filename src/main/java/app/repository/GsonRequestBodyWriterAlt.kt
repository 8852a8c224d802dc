package app.repository

import com.google.gson.JsonObject as e_2
import ru.zennetix.data.network.ApiCallback

/**
 * Same behaviour as GsonRequestBodyWriter; other callbacks keep the ApiCallback behaviour.
 */
class GsonRequestBodyWriterAlt : ApiCallback<e_2>() {
    // Тело ответа не обрабатывается
    override fun onSuccess(body: e_2) {
    }
}
