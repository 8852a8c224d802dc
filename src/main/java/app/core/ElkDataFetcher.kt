/*
 * Fetches two kinds of ELK JSON over HTTP and wraps them in NetworkResponse: widget data via a
 * POST and a root document via a GET. Each public fetch first sends the request through a Ktor
 * client and decodes the body with a chain of decoders (typed Ktor conversion, then
 * kotlinx.serialization, then Gson). When no HTTP status could be obtained, so the code is still
 * -1, the same request is rebuilt with OkHttp and handed to execute, which suspends until an
 * OkHttp callback resumes it. Header extras, the ELK version and the client instances all come
 * from the injected providers through casts to their concrete types.
 */
package app.core

import io.ktor.client.call.body
import app.source.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import app.source.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encodeToString
import parsing.ErrorParser
import okhttp3.Callback
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import sid.sdk.elk.data.models.requests.WidgetRequest
import sid.sdk.global.network.models.MimeType
import sid.sdk.global.network.models.NetworkResponse
import sid.sdk.ui.models.root.ELKDataResponse
import sid.sdk.ui.models.root.RootELKResponse

/**
 * The casts below assume context.clientFactory is a KtorClientFactoryImpl, configProvider is a
 * Photo, userProvider is a SettingsStoreImpl and context.requester.clientProvider is an
 * OkHttpClientProvider; otherwise the cast throws ClassCastException.
 */
class ElkDataFetcher(
    val context: ClientContext,
    val userProvider: SettingsStore,
    val configProvider: ServiceMarker,
) : SidContract {

    /**
     * Sends WidgetRequest(widget) as a JSON POST, using userId as the bearer token. The result is
     * Success with an ELKDataResponse, or Error carrying the HTTP status or -1.
     */
    suspend fun fetchElkData(url: String?, widget: String, userId: String): NetworkResponse {
        val policy = HttpMethod.Post
        val requestBody = WidgetRequest(widget)
        val body = serializeBody(requestBody)
        var code = -1
        var message: String? = null
        // A null url falls back to StringUtils2.resolveUrl(""), but the OkHttp retry below only
        // runs when the caller supplied a url.
        val requestUrl = url ?: StringUtils2.resolveUrl("")
        // Everything here is wrapped in runCatching, so a failed cast, client creation or network
        // error becomes a failed Result instead of propagating.
        val result = runCatching {
            val client = (context.clientFactory as KtorClientFactoryImpl).create()
            val builder = HttpRequestBuilder()
            builder.url(requestUrl)
            builder.method = policy
            if (!builder.headers.contains("Authorization")) {
                builder.headers.append("Authorization", "Bearer $userId")
            }
            val headers = (configProvider as Photo).current().config.network.headersELK
            // A null headersELK map adds nothing; these entries are appended after Authorization,
            // so a configured Authorization key adds a second value.
            for ((key, value) in headers ?: emptyMap()) {
                builder.headers.append(key, value)
            }
            // A body that cannot be set is ignored, and the request is still executed.
            runCatching { builder.setBody<Any>(body) }
            HttpStatement(builder, client).execute()
        }
        // Cancellation is rethrown so the calling coroutine is cancelled rather than being
        // reported as an Error response.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        var response: NetworkResponse? = null
        if (result.isSuccess) {
            val httpResponse = result.getOrThrow()
            code = httpResponse.status.value
            message = httpResponse.status.description
            response = decodeElk(httpResponse, code)
        }
        // Reached when the request threw, or when it succeeded but decodeElk returned null.
        if (response == null) {
            val error = result.exceptionOrNull()
            // On failure getOrNull() is null, so code stays -1 and the exception message is used.
            // For example, an exception with message "timeout" gives Error(-1, "timeout"), which
            // then triggers the OkHttp retry.
            if (error != null) {
                error.printStackTrace()
                val failed = result.getOrNull()
                code = failed?.status?.value ?: code
                message = failed?.status?.description ?: message ?: error.message ?: "Error message was empty"
            }
            // Only non-null after a successful request whose body did not decode. For example, a
            // 200 "OK" with unparsable JSON ends as Error(200, "OK"), and no retry happens because
            // the code is not -1.
            val httpResponse = result.getOrNull()
            if (httpResponse != null) {
                code = httpResponse.status.value
                message = httpResponse.status.description
                response = decodeElk(httpResponse, code)
            }
        }
        val networkResponse = response ?: NetworkResponse.Error(code, message ?: "Error message was empty")

        // No status was obtained through Ktor: repeat the request through OkHttp.
        if (networkResponse.code == -1 && url != null) {
            val requestBuilder = Request.Builder()
            // Only GET and POST are handled; with the POST used here the widget body is serialized
            // again and sent with no media type on the body itself.
            when (policy.value) {
                HttpMethod.Get.value -> requestBuilder.get()
                HttpMethod.Post.value -> requestBuilder.post(serializeBody(requestBody).toRequestBody(null))
            }
            requestBuilder.addHeader("Authorization", "Bearer $userId")
            requestBuilder.addHeader("Accept", MimeType.APPLICATION_JSON.type)
            requestBuilder.addHeader("Content-Type", MimeType.APPLICATION_JSON.type)
            val headers = (configProvider as Photo).current().config.network.headersELK
            for ((key, value) in headers ?: emptyMap()) {
                requestBuilder.addHeader(key, value)
            }
            requestBuilder.url(url)
            // The result comes from NetworkCallback resuming the continuation; the shared code and
            // response refs let it report the status it saw.
            return execute(requestBuilder.build()) { cont, codeRef, responseRef ->
                NetworkCallback(cont, codeRef, responseRef)
            }
        }
        return networkResponse
    }

    /**
     * Downloads the root ELK JSON with a GET. Without an explicit url the address is derived from
     * the base URL, the ELK file name and an optional version.
     */
    suspend fun fetchRootElkData(url: String?): NetworkResponse {
        val requestUrl = url ?: run {
            val version = (configProvider as Photo).current().config.network.versionELK.orEmpty()
            // For example, versionELK "3" gives the suffix "_3" and a URL ending in
            // "<name>_3.json", while a null or empty version gives "<name>.json".
            val suffix = if (version.isEmpty()) "" else "_$version"
            "${StringUtils2.baseUrl}/external_partners/elk/${(userProvider as SettingsStoreImpl).elkFileName()}$suffix.json"
        }
        val policy = HttpMethod.Get
        val body = serializeBody(null)
        var code = -1
        var message: String? = null
        val result = runCatching {
            val client = (context.clientFactory as KtorClientFactoryImpl).create()
            val builder = HttpRequestBuilder()
            builder.url(requestUrl)
            builder.method = policy
            // Unlike fetchElkData, this request carries only the default headers: no bearer token
            // and no headersELK entries.
            builder.addDefaultHeaders()
            runCatching { builder.setBody<Any>(body) }
            HttpStatement(builder, client).execute()
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        var response: NetworkResponse? = null
        if (result.isSuccess) {
            val httpResponse = result.getOrThrow()
            code = httpResponse.status.value
            message = httpResponse.status.description
            response = decodeRoot(httpResponse, code)
        }
        if (response == null) {
            val error = result.exceptionOrNull()
            if (error != null) {
                error.printStackTrace()
                val failed = result.getOrNull()
                code = failed?.status?.value ?: code
                message = failed?.status?.description ?: message ?: error.message ?: "Error message was empty"
            }
            val httpResponse = result.getOrNull()
            if (httpResponse != null) {
                code = httpResponse.status.value
                message = httpResponse.status.description
                response = decodeRoot(httpResponse, code)
            }
        }
        val networkResponse = response ?: NetworkResponse.Error(code, message ?: "Error message was empty")

        // No status was obtained through Ktor: repeat the request through OkHttp.
        if (networkResponse.code == -1) {
            val requestBuilder = Request.Builder()
            when (policy.value) {
                HttpMethod.Get.value -> requestBuilder.get()
                HttpMethod.Post.value -> requestBuilder.post(serializeBody(null).toRequestBody(null))
            }
            requestBuilder.addDefaultOkHttpHeaders()
            requestBuilder.url(requestUrl)
            return execute(requestBuilder.build()) { cont, codeRef, responseRef ->
                RootNetworkCallback(cont, codeRef, responseRef)
            }
        }
        return networkResponse
    }

    /**
     * Tries kotlinx.serialization first and falls back to Gson only when that yields null; each
     * failure is logged through ErrorParser. Returns "" when neither produces JSON.
     */
    private fun serializeBody(value: Any?): String {
        val kotlinResult = runCatching { JsonCodecs.json.encodeToString<Any?>(value) }
        var json = kotlinResult.getOrNull()
        if (kotlinResult.isFailure || json == null) {
            ErrorParser.log(
                12,
                "PARSER",
                "Kotlin serializer couldn't serialize ${Any::class.java} - $value \nCause: ${kotlinResult.exceptionOrNull()}",
            )
        }
        if (json == null) {
            val gsonResult = runCatching { JsonCodecs.gson.toJson(value) }
            json = gsonResult.getOrNull()
            if (gsonResult.isFailure || json == null) {
                ErrorParser.log(
                    12,
                    "PARSER",
                    "Gson couldn't serialize ${Any::class.java} - $value \nCause: ${gsonResult.exceptionOrNull()}",
                )
            }
        }
        return json ?: ""
    }

    /**
     * Bridges OkHttp's callback API to a suspend function. createCallback receives the
     * continuation plus a status ref preset to -1 and an empty response ref, and it is expected to
     * resume the continuation exactly once.
     */
    private suspend fun execute(
        request: Request,
        createCallback: (Continuation<NetworkResponse>, Ref.IntRef, Ref.ObjectRef<Response>) -> Callback,
    ): NetworkResponse {
        val requester = context.requester
        return suspendCoroutine { cont ->
            val code = Ref.IntRef().apply { element = -1 }
            val responseRef = Ref.ObjectRef<Response>()
            try {
                try {
                    (requester.clientProvider as OkHttpClientProvider).client.newCall(request)
                        .enqueue(createCallback(cont, code, responseRef))
                } catch (e: IOException) {
                    // Only an IOException thrown while creating or enqueuing the call is turned
                    // into an Error here, using whatever status the ref holds (normally -1).
                    cont.resume(NetworkResponse.Error(code.element, e.message ?: "Error message was empty"))
                }
            } finally {
                // This runs as soon as enqueue returns, so it only closes a body whose response
                // was already stored in the ref by then.
                responseRef.element?.body?.close()
            }
        }
    }

    /**
     * Returns null when every decoder fails, which the caller turns into an Error with the HTTP
     * status.
     */
    private suspend fun decodeElk(httpResponse: HttpResponse, statusCode: Int): NetworkResponse? {
        val decoded = runCatching { httpResponse.body<ELKDataResponse>() }.getOrNull()
        if (decoded != null) {
            return NetworkResponse.Success(statusCode, decoded)
        }
        // Failures of these fallbacks, including reading the body text, are caught by the outer
        // runCatching and yield null.
        val parsed = runCatching {
            val text = httpResponse.bodyAsText(Charsets.UTF_8)
            val kotlinResult = runCatching {
                // The nullable serializer lets a literal JSON null decode to null rather than
                // throw, which then sends the text on to the Gson step.
                JsonCodecs.json.decodeFromString(ELKDataResponse.serializer().nullable, text)
            }
            var value: ELKDataResponse? = kotlinResult.getOrNull()
            if (kotlinResult.isFailure || value == null) {
                ErrorParser.log(
                    12,
                    "PARSER",
                    "Kotlin serializer couldn't deserialize ${ELKDataResponse::class.java} - $text \nCause: ${kotlinResult.exceptionOrNull()}",
                )
            }
            if (value == null) {
                // Gson is only reached when the kotlinx result is null; a null from
                // JsonCodecs.gson.c is logged the same way as a thrown failure.
                val gsonResult = runCatching { JsonCodecs.gson.c(ELKDataResponse::class.java, text) }
                value = gsonResult.getOrNull()
                if (gsonResult.isFailure || value == null) {
                    ErrorParser.log(
                        12,
                        "PARSER",
                        "Gson couldn't deserialize ${ELKDataResponse::class.java} - $text \nCause: ${gsonResult.exceptionOrNull()}",
                    )
                }
            }
            value
        }.getOrNull()
        return parsed?.let { NetworkResponse.Success(statusCode, it) }
    }

    /**
     * Mirrors decodeElk for RootELKResponse: typed Ktor conversion, then kotlinx on the UTF-8
     * text, then JsonCodecs.gson.c. Returns null when all three fail.
     */
    private suspend fun decodeRoot(httpResponse: HttpResponse, statusCode: Int): NetworkResponse? {
        val decoded = runCatching { httpResponse.body<RootELKResponse>() }.getOrNull()
        if (decoded != null) {
            return NetworkResponse.Success(statusCode, decoded)
        }
        val parsed = runCatching {
            val text = httpResponse.bodyAsText(Charsets.UTF_8)
            val kotlinResult = runCatching {
                JsonCodecs.json.decodeFromString(RootELKResponse.serializer().nullable, text)
            }
            var value: RootELKResponse? = kotlinResult.getOrNull()
            if (kotlinResult.isFailure || value == null) {
                ErrorParser.log(
                    12,
                    "PARSER",
                    "Kotlin serializer couldn't deserialize ${RootELKResponse::class.java} - $text \nCause: ${kotlinResult.exceptionOrNull()}",
                )
            }
            if (value == null) {
                val gsonResult = runCatching { JsonCodecs.gson.c(RootELKResponse::class.java, text) }
                value = gsonResult.getOrNull()
                if (gsonResult.isFailure || value == null) {
                    ErrorParser.log(
                        12,
                        "PARSER",
                        "Gson couldn't deserialize ${RootELKResponse::class.java} - $text \nCause: ${gsonResult.exceptionOrNull()}",
                    )
                }
            }
            value
        }.getOrNull()
        return parsed?.let { NetworkResponse.Success(statusCode, it) }
    }
}
