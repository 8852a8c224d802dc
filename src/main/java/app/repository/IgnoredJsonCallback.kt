/*
 * Extends ApiCallback with an empty success handler, ignoring successful JSON responses.
 */
package app.repository

import com.google.gson.JsonObject
import ru.zennetix.data.network.ApiCallback

class IgnoredJsonCallback : ApiCallback<JsonObject>() {
    // Тело ответа не обрабатывается
    override fun onSuccess(body: JsonObject) {
    }
}
