/*
 * Feeds ApiCallbackWrapper a 204 success with a null body and checks that the callback gets
 * exactly one onError carrying the read-error message and no onSuccess.
 */
package ru.zennetix.data.network

import com.google.gson.JsonObject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Call
import retrofit2.Response

/** The wrapper that hands each API answer to its callback. */
class ApiCallbackWrapperTest {
    @Test
    fun anAnswerWithNoContentIsAnErrorNotACrash() {
        val seen = mutableListOf<String>()
        val listener = object : ApiCallback<JsonObject>() {
            override fun onSuccess(t: JsonObject) { seen += "success" }
            override fun onError(error: String) { seen += error }
        }
        // The Call is a dynamic proxy whose every method returns null, so this check holds only
        // while onResponse reads nothing from the call.
        @Suppress("UNCHECKED_CAST")
        val call = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Call::class.java)) { _, _, _ -> null } as Call<JsonObject>
        ApiCallbackWrapper(listener, true).onResponse(call, Response.success<JsonObject>(204, null))
        assertEquals(listOf("Ошибка чтения данных"), seen)
    }
}
