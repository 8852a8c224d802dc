/*
 * Sends two token requests as JSON POSTs, first through a Ktor client and then, only if that
 * attempt produced no status code, again through OkHttp. Both methods follow the same path: encode
 * the body with Kotlin serialization or Gson, send it, turn a non-2xx status into
 * NetworkResponse.Error, and decode a 2xx body with typed Ktor decoding, then Kotlin
 * serialization, then Gson. The RequestContext supplies both the Ktor client provider and the
 * OkHttp fallback, and the code casts them to DefaultKtorClientProvider and OkHttpClientProvider.
 * The status code of the Ktor stage decides whether the OkHttp stage runs, and that stage returns
 * its result through a callback that resumes the suspended coroutine.
 */
package app.core

import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializer
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import sid.sdk.app_token.data.models.requests.AppTokenRequest
import sid.sdk.app_token.data.models.requests.ExchangeTokenRequest
import sid.sdk.app_token.domain.models.network.AppTokenResponse
import sid.sdk.app_token.domain.models.network.ExchangeTokenResponse
import sid.sdk.global.network.models.NetworkResponse

/**
 * Holds only the RequestContext, so every call keeps its status, message and body in locals and
 * concurrent calls share nothing else.
 */
class TokenRemoteSource(
    val client: RequestContext,
) : TokenApi {

    /**
     * Returns the Ktor stage's result unless its code is -1. In that case it suspends again and
     * returns whatever AppTokenCallback resumes the continuation with.
     */
    override suspend fun requestAppToken(
        body: AppTokenRequest
    ): NetworkResponse<AppTokenResponse> {
        // The OkHttp stage reads this value again to choose the builder method, so both stages
        // send the same verb.
        val httpMethod = HttpMethod.Post
        // decrypt() is treated as possibly null here. The Ktor stage uses the decrypt() result of
        // an empty string in its place, while the OkHttp stage passes path to url() unchanged.
        val path = APP_TOKEN_PATH.decrypt()
        val context = client
        val clientProvider = context.ktorClientProvider
        // The request@ label lets the nested lambdas return a finished NetworkResponse straight
        // out of this block, which skips every later decoding step and the final Error.
        val response: NetworkResponse<AppTokenResponse> = run request@{
            // Kotlin serialization first, Gson as a fallback
            val encoded = runCatching {
                // The serializer is looked up for Any, not for AppTokenRequest, so success depends
                // on what the module resolves for Any. Any exception is caught by runCatching and
                // leads to the Gson attempt.
                JsonParsers.json.encodeToString(JsonParsers.json.serializersModule.serializer<Any>().nullable, body)
            }
            var bodyJson = encoded.getOrNull()
            if (encoded.isFailure || bodyJson == null) {
                logMessage(
                    "PARSER",
                    "Kotlin serializer couldn't serialize ${Any::class.java} - $body \nCause: ${encoded.exceptionOrNull()}"
                )
            }
            // Gson runs only when Kotlin serialization gave no string, and the log line above
            // records why.
            if (bodyJson == null) {
                val fallbackEncoded = runCatching { JsonParsers.gson.toJson(body) }
                bodyJson = fallbackEncoded.getOrNull()
                if (fallbackEncoded.isFailure || bodyJson == null) {
                    logMessage(
                        "PARSER",
                        "Gson couldn't serialize ${Any::class.java} - $body \nCause: ${fallbackEncoded.exceptionOrNull()}"
                    )
                }
                // When both encoders fail, the request is still sent, with an empty string as its
                // body.
                if (bodyJson == null) {
                    bodyJson = ""
                }
            }
            // These starting values stay in place only when the Ktor call throws. Every response
            // that arrives overwrites both of them.
            var statusCode = -1
            var statusMessage: String? = null
            val requestUrl = path ?: "".decrypt()
            // Anything thrown in this block except cancellation, including the cast when the
            // provider is not a DefaultKtorClientProvider, becomes a failure with no status code.
            val result = runCatching {
                (clientProvider as DefaultKtorClientProvider).httpClient.request {
                    // The URL and method are set before applyKtorDefaults, so anything the
                    // defaults set is applied after them.
                    url(requestUrl)
                    method = httpMethod
                    applyKtorDefaults()
                    // A failure while setting the body is caught and dropped, so the request is
                    // still sent.
                    runCatching { setBody<Any>(bodyJson) }
                }
            }
            // Cancellation is rethrown so that a cancelled caller does not become Error(-1, ...),
            // which would start the OkHttp retry.
            result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
            // A status outside 2xx gives Error with its code and description, as the OkHttp
            // fallback does. A 2xx yields Success when the body decodes as AppTokenResponse.
            result.onSuccess { httpResponse ->
                statusCode = httpResponse.status.value
                statusMessage = httpResponse.status.description
                val code = statusCode
                // Example: a 401 reply returns Error(401, "Unauthorized") from Ktor's status
                // description, and the OkHttp stage is skipped because the code is not -1.
                if (!httpResponse.status.isSuccess()) return@request NetworkResponse.Error(code, statusMessage ?: "Error message was empty")
                // Typed decoding goes through the Ktor client's own body conversion. Any exception
                // it throws becomes null here, and the raw-text attempt below runs next.
                runCatching { httpResponse.body<AppTokenResponse>() }.getOrNull()
                    ?.let { return@request NetworkResponse.Success(code, it) }
                // Typed body failed: parse the raw text instead
                val parsed = runCatching {
                    val text = httpResponse.bodyAsText(Charsets.UTF_8)
                    val decoded = runCatching {
                        // The nullable serializer lets a literal JSON null decode to null instead
                        // of throwing, and the code then treats that like a failure and tries
                        // Gson.
                        JsonParsers.json.decodeFromString(AppTokenResponse.serializer().nullable, text)
                    }
                    var data = decoded.getOrNull()
                    if (decoded.isFailure || data == null) {
                        logMessage(
                            "PARSER",
                            "Kotlin serializer couldn't deserialize ${AppTokenResponse::class.java} - $text \nCause: ${decoded.exceptionOrNull()}"
                        )
                    }
                    if (data == null) {
                        // Gson returns null for empty text, so an empty 2xx body also ends with
                        // data still null.
                        val fallbackDecoded = runCatching { JsonParsers.gson.fromJson(text, AppTokenResponse::class.java) }
                        data = fallbackDecoded.getOrNull()
                        if (fallbackDecoded.isFailure || data == null) {
                            logMessage(
                                "PARSER",
                                "Gson couldn't deserialize ${AppTokenResponse::class.java} - $text \nCause: ${fallbackDecoded.exceptionOrNull()}"
                            )
                        }
                    }
                    // The outer runCatching also catches a failure in bodyAsText, so an unreadable
                    // body gives parsed = null rather than an exception.
                    data
                }.getOrNull()
                // A null value falls through to the blocks below instead of returning.
                if (parsed != null) {
                    return@request NetworkResponse.Success(code, parsed)
                }
            }
            // On a thrown request the code stays -1, and the message becomes the exception's
            // message or the fixed text. Example: a connect failure whose message is "timeout"
            // ends as Error(-1, "timeout"), which sends the call to OkHttp.
            result.exceptionOrNull()?.let { error ->
                error.printStackTrace()
                val failedResponse = result.getOrNull()
                statusCode = failedResponse?.status?.value ?: statusCode
                statusMessage = failedResponse?.status?.description
                    ?: statusMessage
                    ?: error.message
                    ?: "Error message was empty"
            }
            // Runs only when the block above did not return, so only for a 2xx. It repeats the
            // same three decoding attempts on the same response.
            result.getOrNull()?.let { httpResponse ->
                statusCode = httpResponse.status.value
                statusMessage = httpResponse.status.description
                val code = statusCode
                runCatching { httpResponse.body<AppTokenResponse>() }.getOrNull()
                    ?.let { return@request NetworkResponse.Success(code, it) }
                val parsed = runCatching {
                    val text = httpResponse.bodyAsText(Charsets.UTF_8)
                    val decoded = runCatching {
                        JsonParsers.json.decodeFromString(AppTokenResponse.serializer().nullable, text)
                    }
                    var data = decoded.getOrNull()
                    if (decoded.isFailure || data == null) {
                        logMessage(
                            "PARSER",
                            "Kotlin serializer couldn't deserialize ${AppTokenResponse::class.java} - $text \nCause: ${decoded.exceptionOrNull()}"
                        )
                    }
                    if (data == null) {
                        val fallbackDecoded = runCatching { JsonParsers.gson.fromJson(text, AppTokenResponse::class.java) }
                        data = fallbackDecoded.getOrNull()
                        if (fallbackDecoded.isFailure || data == null) {
                            logMessage(
                                "PARSER",
                                "Gson couldn't deserialize ${AppTokenResponse::class.java} - $text \nCause: ${fallbackDecoded.exceptionOrNull()}"
                            )
                        }
                    }
                    data
                }.getOrNull()
                if (parsed != null) {
                    return@request NetworkResponse.Success(code, parsed)
                }
            }
            // Reached when no decoder produced a value. For example, a 200 whose body fails to
            // decode gives Error(200, its status description) and no OkHttp retry. Only a thrown
            // request leaves the code at -1.
            NetworkResponse.Error(statusCode, statusMessage ?: "Error message was empty")
        }
        // No status code from Ktor: repeat the call through OkHttp
        if (response.code == -1) {
            // The OkHttp request is rebuilt from the same method, path and body. Nothing from the
            // failed Ktor attempt is reused.
            val requestBuilder = Request.Builder()
            val methodName = httpMethod.value
            // httpMethod is fixed to Post, so the second branch runs, and it encodes the body
            // again with the same two encoders and the same empty-string last resort.
            if (methodName == HttpMethod.Get.value) {
                requestBuilder.get()
            } else if (methodName == HttpMethod.Post.value) {
                val encoded = runCatching {
                    JsonParsers.json.encodeToString(JsonParsers.json.serializersModule.serializer<Any>().nullable, body)
                }
                var bodyJson = encoded.getOrNull()
                if (encoded.isFailure || bodyJson == null) {
                    logMessage(
                        "PARSER",
                        "Kotlin serializer couldn't serialize ${Any::class.java} - $body \nCause: ${encoded.exceptionOrNull()}"
                    )
                }
                if (bodyJson == null) {
                    val fallbackEncoded = runCatching { JsonParsers.gson.toJson(body) }
                    bodyJson = fallbackEncoded.getOrNull()
                    if (fallbackEncoded.isFailure || bodyJson == null) {
                        logMessage(
                            "PARSER",
                            "Gson couldn't serialize ${Any::class.java} - $body \nCause: ${fallbackEncoded.exceptionOrNull()}"
                        )
                    }
                    if (bodyJson == null) {
                        bodyJson = ""
                    }
                }
                // A null media type means the body carries no content type of its own.
                requestBuilder.post(bodyJson.toRequestBody(null))
            }
            // Defaults are applied before the URL is set, unlike the Ktor stage, which sets the
            // URL first.
            requestBuilder.applyOkHttpDefaults()
            requestBuilder.url(path)
            val request = requestBuilder.build()
            val fallback = context.okHttpFallback
            // suspendCoroutine keeps the caller suspended until AppTokenCallback resumes the
            // continuation. The two Ref holders are handed to the callback so it can write the
            // status code and response into them.
            return suspendCoroutine { continuation ->
                val statusCode = Ref.IntRef()
                statusCode.element = -1
                val okHttpResponse = Ref.ObjectRef<Response?>()
                // enqueue runs the call asynchronously, so only a synchronous IOException reaches
                // this catch. The resulting Error uses whatever code the holder has, which is -1
                // unless the callback has already set it.
                try {
                    (fallback.clientProvider as OkHttpClientProvider).okHttpClient
                        .newCall(request)
                        .enqueue(AppTokenCallback(continuation, statusCode, okHttpResponse))
                } catch (e: IOException) {
                    continuation.resume(
                        NetworkResponse.Error(statusCode.element, e.message ?: "Error message was empty")
                    )
                } finally {
                    // The finally step closes the body of whatever response the holder references
                    // once enqueue has returned or thrown.
                    okHttpResponse.element?.body?.close()
                }
            }
        }
        // Reached only when Ktor produced a status code, whether as Success or Error.
        return response
    }

    /**
     * Same two-stage flow as requestAppToken, with ExchangeTokenRequest encoded the same way and
     * ExchangeTokenResponse decoded; the OkHttp stage resumes through ExchangeTokenCallback.
     */
    override suspend fun exchangeToken(
        body: ExchangeTokenRequest
    ): NetworkResponse<ExchangeTokenResponse> {
        val httpMethod = HttpMethod.Post
        // EXCHANGE_TOKEN_PATH passes through decrypt() like the app token path, and a null result
        // is handled the same two ways.
        val path = EXCHANGE_TOKEN_PATH.decrypt()
        val context = client
        val clientProvider = context.ktorClientProvider
        // return@request inside the lambdas below exits only this block, not exchangeToken, so the
        // -1 check still runs afterwards.
        val response: NetworkResponse<ExchangeTokenResponse> = run request@{
            // Kotlin serialization first, Gson as a fallback
            val encoded = runCatching {
                JsonParsers.json.encodeToString(JsonParsers.json.serializersModule.serializer<Any>().nullable, body)
            }
            var bodyJson = encoded.getOrNull()
            if (encoded.isFailure || bodyJson == null) {
                logMessage(
                    "PARSER",
                    "Kotlin serializer couldn't serialize ${Any::class.java} - $body \nCause: ${encoded.exceptionOrNull()}"
                )
            }
            if (bodyJson == null) {
                val fallbackEncoded = runCatching { JsonParsers.gson.toJson(body) }
                bodyJson = fallbackEncoded.getOrNull()
                if (fallbackEncoded.isFailure || bodyJson == null) {
                    logMessage(
                        "PARSER",
                        "Gson couldn't serialize ${Any::class.java} - $body \nCause: ${fallbackEncoded.exceptionOrNull()}"
                    )
                }
                if (bodyJson == null) {
                    bodyJson = ""
                }
            }
            var statusCode = -1
            var statusMessage: String? = null
            // The Ktor call is built as in requestAppToken: URL, method, defaults, then a body
            // whose setting failure is ignored.
            val requestUrl = path ?: "".decrypt()
            val result = runCatching {
                (clientProvider as DefaultKtorClientProvider).httpClient.request {
                    url(requestUrl)
                    method = httpMethod
                    applyKtorDefaults()
                    runCatching { setBody<Any>(bodyJson) }
                }
            }
            // Without this rethrow, cancellation would be turned into an Error with code -1 and
            // trigger a fresh OkHttp call.
            result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
            // A status outside 2xx gives Error with its code and description; a 2xx yields Success
            // when the body decodes as ExchangeTokenResponse.
            result.onSuccess { httpResponse ->
                statusCode = httpResponse.status.value
                statusMessage = httpResponse.status.description
                val code = statusCode
                // Example: a 500 reply returns Error(500, "Internal Server Error") at once, and no
                // decoding is tried.
                if (!httpResponse.status.isSuccess()) return@request NetworkResponse.Error(code, statusMessage ?: "Error message was empty")
                runCatching { httpResponse.body<ExchangeTokenResponse>() }.getOrNull()
                    ?.let { return@request NetworkResponse.Success(code, it) }
                // Typed body failed: parse the raw text instead
                val parsed = runCatching {
                    val text = httpResponse.bodyAsText(Charsets.UTF_8)
                    val decoded = runCatching {
                        JsonParsers.json.decodeFromString(ExchangeTokenResponse.serializer().nullable, text)
                    }
                    var data = decoded.getOrNull()
                    if (decoded.isFailure || data == null) {
                        logMessage(
                            "PARSER",
                            "Kotlin serializer couldn't deserialize ${ExchangeTokenResponse::class.java} - $text \nCause: ${decoded.exceptionOrNull()}"
                        )
                    }
                    if (data == null) {
                        // Gson is the last decoder, and when it also fails, data stays null and
                        // parsed ends up null.
                        val fallbackDecoded = runCatching { JsonParsers.gson.fromJson(text, ExchangeTokenResponse::class.java) }
                        data = fallbackDecoded.getOrNull()
                        if (fallbackDecoded.isFailure || data == null) {
                            logMessage(
                                "PARSER",
                                "Gson couldn't deserialize ${ExchangeTokenResponse::class.java} - $text \nCause: ${fallbackDecoded.exceptionOrNull()}"
                            )
                        }
                    }
                    data
                }.getOrNull()
                if (parsed != null) {
                    return@request NetworkResponse.Success(code, parsed)
                }
            }
            // Only a thrown Ktor call reaches the assignments here, so the code stays -1 and the
            // message comes from the exception or the fixed text.
            result.exceptionOrNull()?.let { error ->
                error.printStackTrace()
                val failedResponse = result.getOrNull()
                statusCode = failedResponse?.status?.value ?: statusCode
                statusMessage = failedResponse?.status?.description
                    ?: statusMessage
                    ?: error.message
                    ?: "Error message was empty"
            }
            // Like its counterpart above, this runs only for a 2xx whose body none of the decoders
            // could read.
            result.getOrNull()?.let { httpResponse ->
                statusCode = httpResponse.status.value
                statusMessage = httpResponse.status.description
                val code = statusCode
                runCatching { httpResponse.body<ExchangeTokenResponse>() }.getOrNull()
                    ?.let { return@request NetworkResponse.Success(code, it) }
                val parsed = runCatching {
                    val text = httpResponse.bodyAsText(Charsets.UTF_8)
                    val decoded = runCatching {
                        JsonParsers.json.decodeFromString(ExchangeTokenResponse.serializer().nullable, text)
                    }
                    var data = decoded.getOrNull()
                    if (decoded.isFailure || data == null) {
                        logMessage(
                            "PARSER",
                            "Kotlin serializer couldn't deserialize ${ExchangeTokenResponse::class.java} - $text \nCause: ${decoded.exceptionOrNull()}"
                        )
                    }
                    if (data == null) {
                        val fallbackDecoded = runCatching { JsonParsers.gson.fromJson(text, ExchangeTokenResponse::class.java) }
                        data = fallbackDecoded.getOrNull()
                        if (fallbackDecoded.isFailure || data == null) {
                            logMessage(
                                "PARSER",
                                "Gson couldn't deserialize ${ExchangeTokenResponse::class.java} - $text \nCause: ${fallbackDecoded.exceptionOrNull()}"
                            )
                        }
                    }
                    data
                }.getOrNull()
                if (parsed != null) {
                    return@request NetworkResponse.Success(code, parsed)
                }
            }
            // Example: a 200 whose body none of the decoders accept returns Error(200, "OK"), and
            // because the code is not -1 the OkHttp stage does not run.
            NetworkResponse.Error(statusCode, statusMessage ?: "Error message was empty")
        }
        // No status code from Ktor: repeat the call through OkHttp
        if (response.code == -1) {
            // The OkHttp path encodes the ExchangeTokenRequest again instead of reusing the string
            // sent through Ktor.
            val requestBuilder = Request.Builder()
            val methodName = httpMethod.value
            if (methodName == HttpMethod.Get.value) {
                requestBuilder.get()
            } else if (methodName == HttpMethod.Post.value) {
                val encoded = runCatching {
                    JsonParsers.json.encodeToString(JsonParsers.json.serializersModule.serializer<Any>().nullable, body)
                }
                var bodyJson = encoded.getOrNull()
                if (encoded.isFailure || bodyJson == null) {
                    logMessage(
                        "PARSER",
                        "Kotlin serializer couldn't serialize ${Any::class.java} - $body \nCause: ${encoded.exceptionOrNull()}"
                    )
                }
                if (bodyJson == null) {
                    val fallbackEncoded = runCatching { JsonParsers.gson.toJson(body) }
                    bodyJson = fallbackEncoded.getOrNull()
                    if (fallbackEncoded.isFailure || bodyJson == null) {
                        logMessage(
                            "PARSER",
                            "Gson couldn't serialize ${Any::class.java} - $body \nCause: ${fallbackEncoded.exceptionOrNull()}"
                        )
                    }
                    if (bodyJson == null) {
                        bodyJson = ""
                    }
                }
                // As in the app token call, the POST body has a null media type and may be the
                // empty string.
                requestBuilder.post(bodyJson.toRequestBody(null))
            }
            requestBuilder.applyOkHttpDefaults()
            requestBuilder.url(path)
            val request = requestBuilder.build()
            val fallback = context.okHttpFallback
            // The continuation is resumed either by ExchangeTokenCallback or by the IOException
            // branch below, and the method's return value is the result passed in.
            return suspendCoroutine { continuation ->
                val statusCode = Ref.IntRef()
                statusCode.element = -1
                val okHttpResponse = Ref.ObjectRef<Response?>()
                try {
                    (fallback.clientProvider as OkHttpClientProvider).okHttpClient
                        .newCall(request)
                        .enqueue(ExchangeTokenCallback(continuation, statusCode, okHttpResponse))
                } catch (e: IOException) {
                    continuation.resume(
                        NetworkResponse.Error(statusCode.element, e.message ?: "Error message was empty")
                    )
                } finally {
                    // Closing is done by body?.close(), so it does nothing when the holder has no
                    // response or the response has no body.
                    okHttpResponse.element?.body?.close()
                }
            }
        }
        // The Ktor result is returned as is whenever its code is not -1.
        return response
    }

    /**
     * Each constant is used only after passing through decrypt(), never sent as written.
     */
    private companion object {
        const val APP_TOKEN_PATH = "CSAFront/oauth/mobile-authorize"
        const val EXCHANGE_TOKEN_PATH = "token-exchange"
    }
}
