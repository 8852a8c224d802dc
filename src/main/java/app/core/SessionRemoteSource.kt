/*
 * Sends session requests to a remote API and turns each reply into a NetworkResponse of
 * SessionIDResponse. Both methods follow one flow. The request is serialized with kotlinx Json, or
 * with Gson if that fails, and POSTed through the Ktor client from client.httpClientProvider. A
 * 2xx body is then decoded by up to three decoders in turn. When the Ktor call throws before any
 * status arrives, the result carries code -1 and the same request is sent again through the OkHttp
 * client in client.okHttpExecutor, whose callback decides the final result.
 */
package app.core

import app.logging.log
import app.serialization.serializerFor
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
import kotlinx.serialization.builtins.nullable
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import sid.sdk.global.network.models.NetworkResponse
import sid.sdk.session.domain.models.responses.SessionIDResponse

/**
 * Holds no state besides client; each call builds its own request, locals and callback, so
 * concurrent calls share no mutable data.
 */
class SessionRemoteSource(val client: ClientContext) :
    SessionDataSource {
    /**
     * Sends a POST to session/terminate-by-id with the request as its body. It returns Success
     * when a 2xx status comes with a body that any decoder reads as a SessionIDResponse, and Error
     * otherwise.
     */
    override suspend fun terminateSessionById(request: SessionRequest): NetworkResponse<SessionIDResponse> {
        val httpMethod = HttpMethod.Post
        val endpoint = apiUrl("session/terminate-by-id")
        // kotlinx is tried first; a thrown exception or a null result is logged under PARSER and
        // the Gson encoding is used instead. If Gson fails too, the body becomes an empty string
        // and the request is still sent.
        val kotlinJson = runCatching {
            json.encodeToString(json.serializersModule.serializerFor(Any::class).nullable, request)
        }
        val bodyJson = kotlinJson.getOrNull().also {
            if (kotlinJson.isFailure || it == null) {
                log("PARSER", "Kotlin serializer couldn't serialize ${Any::class.java} - $request \nCause: ${kotlinJson.exceptionOrNull()}")
            }
        } ?: run {
            val gsonJson = runCatching { gson.toJson(request) }
            gsonJson.getOrNull().also {
                if (gsonJson.isFailure || it == null) {
                    log("PARSER", "Gson couldn't serialize ${Any::class.java} - $request \nCause: ${gsonJson.exceptionOrNull()}")
                }
            } ?: ""
        }
        // code stays -1 until a status is read, and -1 is the marker checked after the Ktor
        // attempt to decide on the OkHttp fallback.
        var code = -1
        var message: String? = null
        // If apiUrl gave null for the path, the Ktor request goes to apiUrl("") instead; the
        // OkHttp fallback below passes endpoint unchanged.
        val requestUrl = endpoint ?: apiUrl("")
        val result = runCatching {
            client.httpClientProvider.get().request {
                url(requestUrl)
                method = httpMethod
                prepareRequest()
                // A failure inside setBody is swallowed here, so it does not abort the request.
                runCatching { setBody<Any>(bodyJson) }
            }
        }
        // runCatching also catches coroutine cancellation; rethrowing it keeps a cancelled caller
        // from getting Error(-1, ...) and from triggering the OkHttp retry below.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        val response: NetworkResponse<SessionIDResponse> = run response@{
            // A status outside 2xx gives Error with its code and description. For a 2xx, decoding
            // tries, in order, Ktor's body(), then kotlinx on the raw text, then Gson.
            result.onSuccess { httpResponse ->
                code = httpResponse.status.value
                message = httpResponse.status.description
                val statusCode = code
                // For example, a 404 returns Error(404, "Not Found") straight away, with no
                // decoding and no fallback, since the code isn't -1.
                if (!httpResponse.status.isSuccess()) return@response NetworkResponse.Error(statusCode, message ?: "Error message was empty")
                // Any exception from Ktor's body() is dropped and the raw-text path follows.
                runCatching { httpResponse.body<SessionIDResponse>() }.getOrNull()?.let {
                    return@response NetworkResponse.Success(statusCode, it)
                }
                runCatching {
                    // Each decoder failure is logged together with the text. If both decoders give
                    // null, control falls out of onSuccess without a result.
                    val text = httpResponse.bodyAsText()
                    val kotlinResult = runCatching {
                        json.decodeFromString(json.serializersModule.serializerFor(SessionIDResponse::class).nullable, text)
                    }
                    kotlinResult.getOrNull().also {
                        if (kotlinResult.isFailure || it == null) {
                            log("PARSER", "Kotlin serializer couldn't deserialize ${SessionIDResponse::class.java} - $text \nCause: ${kotlinResult.exceptionOrNull()}")
                        }
                    } ?: run {
                        val gsonResult = runCatching { gson.fromJson(text, SessionIDResponse::class.java) }
                        gsonResult.getOrNull().also {
                            if (gsonResult.isFailure || it == null) {
                                log("PARSER", "Gson couldn't deserialize ${SessionIDResponse::class.java} - $text \nCause: ${gsonResult.exceptionOrNull()}")
                            }
                        }
                    }
                }.getOrNull()?.let {
                    return@response NetworkResponse.Success(statusCode, it)
                }
            }
            result.exceptionOrNull()?.let { error ->
                error.printStackTrace()
                val failedResponse = result.getOrNull()
                // A thrown call leaves no response in result, so failedResponse is null; code
                // stays -1 and message becomes the exception's message or the default text.
                code = failedResponse?.status?.value ?: code
                message = failedResponse?.status?.description ?: message ?: error.message ?: "Error message was empty"
            }
            // This block is reached only when a 2xx response arrived and every decoder above gave
            // nothing. It runs the same decode sequence once more before falling through to Error.
            result.getOrNull()?.let { httpResponse ->
                code = httpResponse.status.value
                // code and message are taken from the status again, so the closing Error carries
                // the 2xx status, such as Error(200, "OK"), rather than -1.
                message = httpResponse.status.description
                val statusCode = code
                runCatching { httpResponse.body<SessionIDResponse>() }.getOrNull()?.let {
                    return@response NetworkResponse.Success(statusCode, it)
                }
                runCatching {
                    val text = httpResponse.bodyAsText()
                    val kotlinResult = runCatching {
                        json.decodeFromString(json.serializersModule.serializerFor(SessionIDResponse::class).nullable, text)
                    }
                    kotlinResult.getOrNull().also {
                        if (kotlinResult.isFailure || it == null) {
                            log("PARSER", "Kotlin serializer couldn't deserialize ${SessionIDResponse::class.java} - $text \nCause: ${kotlinResult.exceptionOrNull()}")
                        }
                    } ?: run {
                        val gsonResult = runCatching { gson.fromJson(text, SessionIDResponse::class.java) }
                        gsonResult.getOrNull().also {
                            if (gsonResult.isFailure || it == null) {
                                log("PARSER", "Gson couldn't deserialize ${SessionIDResponse::class.java} - $text \nCause: ${gsonResult.exceptionOrNull()}")
                            }
                        }
                    }
                }.getOrNull()?.let {
                    return@response NetworkResponse.Success(statusCode, it)
                }
            }
            // Reached with code -1 after a thrown request, or with the 2xx status when no decoder
            // produced a value; only the first case takes the fallback below.
            NetworkResponse.Error(code, message ?: "Error message was empty")
        }
        // No HTTP status was received, so the call is repeated through OkHttp
        if (response.code == -1) {
            // A 2xx whose body couldn't be decoded carries its real status, so it is returned as
            // Error without this retry.
            val fallbackBuilder = Request.Builder()
            val methodName = httpMethod.value
            // httpMethod is POST in this method, so the POST branch is the one taken and the request
            // is sent as its body. For any method other than GET or POST the builder keeps
            // OkHttp's default, GET.
            if (methodName == HttpMethod.Get.value) {
                fallbackBuilder.get()
            } else if (methodName == HttpMethod.Post.value) {
                // The body is serialized afresh with the same kotlinx-then-Gson order and
                // empty-string fallback as bodyJson above.
                val fallbackKotlinJson = runCatching {
                    json.encodeToString(json.serializersModule.serializerFor(Any::class).nullable, request)
                }
                val fallbackBody = fallbackKotlinJson.getOrNull().also {
                    if (fallbackKotlinJson.isFailure || it == null) {
                        log("PARSER", "Kotlin serializer couldn't serialize ${Any::class.java} - $request \nCause: ${fallbackKotlinJson.exceptionOrNull()}")
                    }
                } ?: run {
                    val fallbackGsonJson = runCatching { gson.toJson(request) }
                    fallbackGsonJson.getOrNull().also {
                        if (fallbackGsonJson.isFailure || it == null) {
                            log("PARSER", "Gson couldn't serialize ${Any::class.java} - $request \nCause: ${fallbackGsonJson.exceptionOrNull()}")
                        }
                    } ?: ""
                }
                // toRequestBody(null) encodes the string as UTF-8 and sets no media type on the
                // body.
                fallbackBuilder.post(fallbackBody.toRequestBody(null))
            }
            fallbackBuilder.prepareFallbackRequest()
            // The URL is set after prepareFallbackRequest and before build(), which throws if no
            // URL has been set.
            fallbackBuilder.url(endpoint)
            val fallbackRequest = fallbackBuilder.build()
            val executor = client.okHttpExecutor
            // suspendCoroutine is not cancellable: the caller stays suspended until OkHttp calls
            // onFailure or onResponse, and either one resumes the continuation once.
            return suspendCoroutine<NetworkResponse<SessionIDResponse>> { continuation ->
                var fallbackCode = -1
                var fallbackResponse: Response? = null
                try {
                    // enqueue runs the call asynchronously; the callbacks below run on OkHttp's
                    // dispatcher threads, not on the caller's thread.
                    executor.clientProvider.okHttpClient.newCall(fallbackRequest).enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            // No response exists on this path, so the Error carries -1 and the
                            // IOException's message or the default text.
                            continuation.resume(NetworkResponse.Error(fallbackCode, e.message ?: "Error message was empty"))
                        }

                        override fun onResponse(call: Call, response: Response) {
                            fallbackResponse = response
                            fallbackCode = response.code
                            val parsed = runCatching {
                                // string() reads the whole body and closes it. Gson returns null
                                // for a null or empty body, and that leads to Error, as does a
                                // status outside 2xx.
                                gson.fromJson(response.body?.string(), SessionIDResponse::class.java)
                            }.getOrNull()
                            // Success needs both a non-null parse and a 2xx status. For example,
                            // 200 with a readable body gives Success(200, parsed), while 500 gives
                            // Error(500, the reason phrase) whatever the body holds.
                            val fallbackResult: NetworkResponse<SessionIDResponse> =
                                if (parsed != null && response.isSuccessful) NetworkResponse.Success(fallbackCode, parsed)
                                else NetworkResponse.Error(fallbackCode, response.message)
                            continuation.resume(fallbackResult)
                        }
                    })
                } catch (e: IOException) {
                    // If an IOException is thrown while the call is created or enqueued, the
                    // coroutine resumes with code -1.
                    continuation.resume(NetworkResponse.Error(fallbackCode, e.message ?: "Error message was empty"))
                } finally {
                    fallbackResponse?.body?.close()
                }
            }
        }
        // A status was received through Ktor here, so its Success or Error is returned as is.
        return response
    }

    /**
     * Same flow as terminateSessionById but against session/update, again as a POST. Success and
     * Error follow the same rules.
     */
    override suspend fun updateSession(request: SessionRequest): NetworkResponse<SessionIDResponse> {
        // Mirrors terminateSessionById step for step and differs only in the path, so changes to
        // the shared flow have to be made in both methods to keep them alike.
        val httpMethod = HttpMethod.Post
        val endpoint = apiUrl("session/update")
        // Body encoding uses kotlinx first, then Gson if that throws or gives null, then an empty
        // string if both fail; each failure is logged under PARSER.
        val kotlinJson = runCatching {
            json.encodeToString(json.serializersModule.serializerFor(Any::class).nullable, request)
        }
        val bodyJson = kotlinJson.getOrNull().also {
            if (kotlinJson.isFailure || it == null) {
                log("PARSER", "Kotlin serializer couldn't serialize ${Any::class.java} - $request \nCause: ${kotlinJson.exceptionOrNull()}")
            }
        } ?: run {
            val gsonJson = runCatching { gson.toJson(request) }
            gsonJson.getOrNull().also {
                if (gsonJson.isFailure || it == null) {
                    log("PARSER", "Gson couldn't serialize ${Any::class.java} - $request \nCause: ${gsonJson.exceptionOrNull()}")
                }
            } ?: ""
        }
        // -1 means no status has been seen, and it survives only when the Ktor call throws.
        var code = -1
        var message: String? = null
        // The substitution for a null endpoint applies only to the Ktor request; the OkHttp
        // fallback uses endpoint itself.
        val requestUrl = endpoint ?: apiUrl("")
        val result = runCatching {
            client.httpClientProvider.get().request {
                url(requestUrl)
                method = httpMethod
                prepareRequest()
                // Errors from setBody are caught so that they don't end the request block.
                runCatching { setBody<Any>(bodyJson) }
            }
        }
        // Cancellation is rethrown before any result is built, so a cancelled update never reaches
        // the OkHttp retry.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        val response: NetworkResponse<SessionIDResponse> = run response@{
            // A status outside 2xx returns Error; a 2xx with a decodable body returns Success with
            // the received status.
            result.onSuccess { httpResponse ->
                code = httpResponse.status.value
                message = httpResponse.status.description
                val statusCode = code
                // Any status outside 200..299, say 401, returns Error(401, its description) at
                // once.
                if (!httpResponse.status.isSuccess()) return@response NetworkResponse.Error(statusCode, message ?: "Error message was empty")
                // The first decoder to give a non-null value wins; an exception in any step is
                // caught and the next step is tried.
                runCatching { httpResponse.body<SessionIDResponse>() }.getOrNull()?.let {
                    return@response NetworkResponse.Success(statusCode, it)
                }
                runCatching {
                    val text = httpResponse.bodyAsText()
                    val kotlinResult = runCatching {
                        json.decodeFromString(json.serializersModule.serializerFor(SessionIDResponse::class).nullable, text)
                    }
                    kotlinResult.getOrNull().also {
                        if (kotlinResult.isFailure || it == null) {
                            log("PARSER", "Kotlin serializer couldn't deserialize ${SessionIDResponse::class.java} - $text \nCause: ${kotlinResult.exceptionOrNull()}")
                        }
                    } ?: run {
                        val gsonResult = runCatching { gson.fromJson(text, SessionIDResponse::class.java) }
                        gsonResult.getOrNull().also {
                            if (gsonResult.isFailure || it == null) {
                                log("PARSER", "Gson couldn't deserialize ${SessionIDResponse::class.java} - $text \nCause: ${gsonResult.exceptionOrNull()}")
                            }
                        }
                    }
                }.getOrNull()?.let {
                    return@response NetworkResponse.Success(statusCode, it)
                }
            }
            result.exceptionOrNull()?.let { error ->
                error.printStackTrace()
                val failedResponse = result.getOrNull()
                // A thrown call leaves no response in result, so code keeps -1 and message takes
                // the exception's message when it has one.
                code = failedResponse?.status?.value ?: code
                message = failedResponse?.status?.description ?: message ?: error.message ?: "Error message was empty"
            }
            // This is reached only when a 2xx response exists and no decoder produced a value.
            result.getOrNull()?.let { httpResponse ->
                code = httpResponse.status.value
                // Only an undecoded 2xx reaches this point; code and message are refreshed from
                // its status, so the closing Error carries, for example, 200 and "OK".
                message = httpResponse.status.description
                val statusCode = code
                runCatching { httpResponse.body<SessionIDResponse>() }.getOrNull()?.let {
                    return@response NetworkResponse.Success(statusCode, it)
                }
                runCatching {
                    val text = httpResponse.bodyAsText()
                    val kotlinResult = runCatching {
                        json.decodeFromString(json.serializersModule.serializerFor(SessionIDResponse::class).nullable, text)
                    }
                    kotlinResult.getOrNull().also {
                        if (kotlinResult.isFailure || it == null) {
                            log("PARSER", "Kotlin serializer couldn't deserialize ${SessionIDResponse::class.java} - $text \nCause: ${kotlinResult.exceptionOrNull()}")
                        }
                    } ?: run {
                        val gsonResult = runCatching { gson.fromJson(text, SessionIDResponse::class.java) }
                        gsonResult.getOrNull().also {
                            if (gsonResult.isFailure || it == null) {
                                log("PARSER", "Gson couldn't deserialize ${SessionIDResponse::class.java} - $text \nCause: ${gsonResult.exceptionOrNull()}")
                            }
                        }
                    }
                }.getOrNull()?.let {
                    return@response NetworkResponse.Success(statusCode, it)
                }
            }
            // The final Error has code -1 after a thrown call, and otherwise the status of the
            // undecoded 2xx.
            NetworkResponse.Error(code, message ?: "Error message was empty")
        }
        // No HTTP status was received, so the call is repeated through OkHttp
        if (response.code == -1) {
            val fallbackBuilder = Request.Builder()
            val methodName = httpMethod.value
            // Only the POST branch applies here, so the request goes out as its body. Methods other
            // than GET or POST leave OkHttp's default GET in place.
            if (methodName == HttpMethod.Get.value) {
                fallbackBuilder.get()
            } else if (methodName == HttpMethod.Post.value) {
                // The request is re-encoded with the same encoders in the same order as bodyJson,
                // with the same empty-string fallback.
                val fallbackKotlinJson = runCatching {
                    json.encodeToString(json.serializersModule.serializerFor(Any::class).nullable, request)
                }
                val fallbackBody = fallbackKotlinJson.getOrNull().also {
                    if (fallbackKotlinJson.isFailure || it == null) {
                        log("PARSER", "Kotlin serializer couldn't serialize ${Any::class.java} - $request \nCause: ${fallbackKotlinJson.exceptionOrNull()}")
                    }
                } ?: run {
                    val fallbackGsonJson = runCatching { gson.toJson(request) }
                    fallbackGsonJson.getOrNull().also {
                        if (fallbackGsonJson.isFailure || it == null) {
                            log("PARSER", "Gson couldn't serialize ${Any::class.java} - $request \nCause: ${fallbackGsonJson.exceptionOrNull()}")
                        }
                    } ?: ""
                }
                // The string becomes a UTF-8 body with no media type.
                fallbackBuilder.post(fallbackBody.toRequestBody(null))
            }
            // Preparation runs first, then the endpoint URL is set, then build() is called.
            fallbackBuilder.prepareFallbackRequest()
            fallbackBuilder.url(endpoint)
            val fallbackRequest = fallbackBuilder.build()
            val executor = client.okHttpExecutor
            // The coroutine stays suspended, without cancellation support, until one OkHttp
            // callback resumes it.
            return suspendCoroutine<NetworkResponse<SessionIDResponse>> { continuation ->
                var fallbackCode = -1
                var fallbackResponse: Response? = null
                try {
                    executor.clientProvider.okHttpClient.newCall(fallbackRequest).enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            // A transport failure yields Error(-1, message), because fallbackCode
                            // is never set on this path.
                            continuation.resume(NetworkResponse.Error(fallbackCode, e.message ?: "Error message was empty"))
                        }

                        override fun onResponse(call: Call, response: Response) {
                            fallbackResponse = response
                            fallbackCode = response.code
                            val parsed = runCatching {
                                // string() consumes and closes the body. A null or empty body
                                // makes Gson return null, which produces Error; so does a status
                                // outside 2xx.
                                gson.fromJson(response.body?.string(), SessionIDResponse::class.java)
                            }.getOrNull()
                            // A 2xx with a non-null Gson parse becomes Success with the OkHttp
                            // code; anything else becomes Error with that code and
                            // response.message.
                            val fallbackResult: NetworkResponse<SessionIDResponse> =
                                if (parsed != null && response.isSuccessful) NetworkResponse.Success(fallbackCode, parsed)
                                else NetworkResponse.Error(fallbackCode, response.message)
                            continuation.resume(fallbackResult)
                        }
                    })
                } catch (e: IOException) {
                    // An IOException from creating or enqueuing the call also resumes with code
                    // -1.
                    continuation.resume(NetworkResponse.Error(fallbackCode, e.message ?: "Error message was empty"))
                } finally {
                    fallbackResponse?.body?.close()
                }
            }
        }
        // Returned when Ktor obtained a status, whether as Success or Error.
        return response
    }

}
