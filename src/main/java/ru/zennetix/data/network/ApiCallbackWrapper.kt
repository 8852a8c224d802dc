package ru.zennetix.data.network

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import app.common.FormatUtils
import api.response.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * Wraps an ApiCallback as a Retrofit Callback. The listener's onFinish runs once at construction,
 * and onStart runs just before each error or success delivery.
 */
class ApiCallbackWrapper<R>(private val listener: ApiCallback<R>, private val isCancelAsError: Boolean) : Callback<R> {
    init {
        listener.onFinish()
    }

    override fun onFailure(call: Call<R>, t: Throwable) {
        // A cancelled call reports nothing unless isCancelAsError is set.
        if (isCancelAsError || !call.isCanceled) {
            listener.onStart()
            listener.onError(FormatUtils.errorMessage(t))
        }
    }

    override fun onResponse(call: Call<R>, response: Response<R>) {
        listener.onStart()
        val raw = response.raw()
        if (raw.isSuccessful) {
            val body = response.body()
            // A successful HTTP response may still carry an error in its body
            if (body is BaseResponse)
                if (body.error != null)
                    listener.onError(body.error!!) else
                    listener.onSuccess(body!!)
            else
                when (body) {
                    is JsonElement -> when (body) {
                        is JsonObject ->
                            if (body.has("error") && !body["error"].isJsonNull)
                                // A JSON object carrying a non-null "error" field is reported as an
                                // error, not a success.
                                listener.onError(body["error"].asString) else
                                listener.onSuccess(body!!)
                        is JsonArray -> if (body.size() > 0 && body[0].isJsonObject && body[0].asJsonObject.has("error"))
                            // For arrays only the first element is checked, and only when it is a
                            // JSON object.
                            listener.onError(body[0].asJsonObject["error"].asString) else
                            listener.onSuccess(body!!)
                        else -> listener.onSuccess(body!!)
                    }
                    // An answer with no content (such as 204) has nothing to read, as an empty
                    // body that the converter rejects.
                    null -> listener.onError("Ошибка чтения данных")
                    else -> listener.onSuccess(body!!)
                }
        } else {
            // Fallback text chosen by status class. It is replaced below when the error body holds
            // an "error" string.
            var errorText: String = when (raw.code) {
                in 400..599 -> "Сервер недоступен"
                else -> "Ошибка чтения данных"
            }
            val errorBody = response.errorBody()
            try {
                // A missing body, non-JSON body or absent "error" field throws here. The exception
                // is logged and the fallback text kept.
                errorText = JsonParser.parseString(errorBody?.string()).asJsonObject["error"].asString
            } catch (e: Exception) {
                e.printStackTrace()
            }
            listener.onError(String.format(Locale.getDefault(), "%s", errorText))
        }
    }
}
