package app.repository

import com.google.gson.JsonObject as e_2
import ru.zennetix.data.network.ApiCallback

/**
 * Only onSuccess is overridden; other callbacks keep the ApiCallback behaviour.
 */
class GsonRequestBodyWriter : ApiCallback<e_2>() {
    // Тело ответа не обрабатывается
    override fun onSuccess(body: e_2) {
    }
}
