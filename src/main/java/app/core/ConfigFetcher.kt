/*
 * Fetches the mobile config by building a request for the "mobile/config.json" path, sending it
 * through the client from the context's client provider, and turning the reply into a
 * NetworkResponse. When a reply arrives, its status code and message are copied out and its body
 * goes to parseConfig, which tries a typed read and then two text decoders. If the resulting code
 * is still -1, the request is rebuilt for the fallback client and sent asynchronously, and the
 * suspended coroutine is resumed either by FallbackCallback or by the IOException handler.
 * serializeBody supplies the request body text for both attempts.
 */
package app.core

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import sid.sdk.global.network.models.NetworkResponse

@OptIn(ExperimentalStdlibApi::class)
internal class ConfigFetcher(context: RequestContext) : ConfigProvider {

    @JvmField
    val context = context

    override suspend fun fetchConfig(): NetworkResponse<ConfigResponse> {
        val method = W8.t_2.b
        //create request
        val url = StringUtils2.buildUrl("mobile/config.json")
        val clientProvider = context.clientProvider
        val serializedBody = serializeBody()
        // Starting at -1 means any failure before a status is read leaves the code at -1, which is
        // what triggers the fallback retry below.
        var code = -1
        var message: String? = null
        val requestUrl = url ?: StringUtils2.buildUrl("")
        // Every step of the primary request runs inside runCatching, so exceptions are captured in
        // result instead of escaping fetchConfig.
        val result = runCatching {
            val client = (clientProvider as DefaultClientProvider).provideClient()
            val builder = S8.d_2()
            B6.a_2.F(builder, requestUrl)
            builder.c(method)
            RequestQueue.prepareRequest(builder)
            // A failure while attaching the body and its type is swallowed here, and the request
            // is still sent without them.
            runCatching {
                builder.d = serializedBody
                val type = typeOf<Any>()
                builder.b(B6.a_2.E(Any::class, type, type.javaType))
            }
            T8.l_2(builder, client).c()
        }
        // Cancellation is rethrown so a cancelled coroutine is not turned into an Error response.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        // parseConfig returns null when neither decoder yields a value, so the elvis then falls
        // through to the error branch.
        val response: NetworkResponse<ConfigResponse> = result.getOrNull()?.let { httpResponse ->
            code = httpResponse.f().a
            message = httpResponse.f().b
            parseConfig(httpResponse, code)
        } ?: run {
            val error = result.exceptionOrNull()
            if (error != null) {
                error.printStackTrace()
                val failed = result.getOrNull()
                code = failed?.f()?.a ?: code
                // Message precedence is: message from a response, then any earlier message, then
                // the exception's message, then the fixed text.
                message = failed?.f()?.b ?: message ?: error.message ?: "Error message was empty"
            }
            result.getOrNull()?.let { httpResponse ->
                code = httpResponse.f().a
                message = httpResponse.f().b
                parseConfig(httpResponse, code)
            } ?: NetworkResponse.Error(code, message ?: "Error message was empty")
        }
        // Only code -1 triggers the retry; an HTTP status read from a real reply is returned
        // unchanged.
        if (response.code == -1) {
            // retry the request with the fallback client
            val builder = pb.w_2.a_2()
            val methodName = method.a
            // The fallback builder gets a serialized body only when the method name matches
            // W8.t_2.c; a match with W8.t_2.b calls d() instead.
            if (methodName == W8.t_2.b.a) {
                builder.d()
            } else if (methodName == W8.t_2.c.a) {
                builder.g(app.source.A_2.a_2.a(serializeBody(), null))
            }
            RequestQueue.prepareFallbackRequest(builder)
            builder.i(url)
            val request = builder.b()
            val fallbackClient = context.fallbackClient
            // The continuation and both refs are handed to FallbackCallback; if the call throws an
            // IOException, the catch resumes with an Error carrying fallbackCode, which is still
            // -1 unless it was changed before the throw.
            return suspendCoroutine<NetworkResponse<ConfigResponse>> { continuation ->
                val fallbackCode = Ref.IntRef()
                fallbackCode.element = -1
                val fallbackResponse = Ref.ObjectRef<app.source.B_2>()
                try {
                    (fallbackClient.engine as DefaultEngine).client.a(request)
                        .x(FallbackCallback(continuation, fallbackCode, fallbackResponse))
                } catch (e: IOException) {
                    continuation.resume(NetworkResponse.Error(fallbackCode.element, e.message ?: "Error message was empty"))
                } finally {
                    fallbackResponse.element?.g?.close()
                }
            }
        }
        return response
    }

    // Serializes the empty (null) request body, falling back to Gson and then to an empty string
    private fun serializeBody(): String {
        val json = GsonHolder.json
        val encoded = runCatching { json.b(gb.a_2.a(g1.c_2.q(json.b, Any::class)), null) }
        var body: String? = encoded.getOrNull()
        // Failure and a null result are both logged, and in both cases the code continues to the
        // Gson attempt.
        if (encoded.isFailure || body == null) {
            D0.c_2.B(12, "PARSER", "Kotlin serializer couldn't serialize ${Any::class.java} - null \nCause: ${encoded.exceptionOrNull()}")
        }
        if (body == null) {
            val gsonEncoded = runCatching { GsonHolder.gson.g(null) }
            body = gsonEncoded.getOrNull()
            if (gsonEncoded.isFailure || body == null) {
                D0.c_2.B(12, "PARSER", "Gson couldn't serialize ${Any::class.java} - null \nCause: ${gsonEncoded.exceptionOrNull()}")
            }
            // Because of this default, serializeBody never returns null: it returns an empty
            // string when both serializers fail.
            if (body == null) {
                body = ""
            }
        }
        return body
    }

    // Reads the body as ConfigResponse; on failure decodes the body text with the Kotlin serializer, then with Gson
    private suspend fun parseConfig(httpResponse: T8.c_2, code: Int): NetworkResponse<ConfigResponse>? {
        // The typed read is tried first; any exception here just yields null.
        val body = runCatching {
            val call = httpResponse.b()
            val type = typeOf<ConfigResponse>()
            call.a(B6.a_2.E(ConfigResponse::class, type, type.javaType)) as ConfigResponse
        }.getOrNull()
        if (body != null) {
            return NetworkResponse.Success(code, body)
        }
        val decoded = runCatching {
            // Decoding the raw text is the second attempt; if reading the text fails, the outer
            // runCatching turns that into null.
            val text = T8.f_2.a(httpResponse, Sa.a_2.b)
            val json = GsonHolder.json
            val kotlinResult = runCatching { json.a(gb.a_2.a(ConfigResponse.serializer()), text) }
            var value: ConfigResponse? = kotlinResult.getOrNull()
            if (kotlinResult.isFailure || value == null) {
                D0.c_2.B(12, "PARSER", "Kotlin serializer couldn't deserialize ${ConfigResponse::class.java} - $text \nCause: ${kotlinResult.exceptionOrNull()}")
            }
            if (value == null) {
                val gsonResult = runCatching { GsonHolder.gson.c(ConfigResponse::class.java, text) }
                value = gsonResult.getOrNull()
                if (gsonResult.isFailure || value == null) {
                    D0.c_2.B(12, "PARSER", "Gson couldn't deserialize ${ConfigResponse::class.java} - $text \nCause: ${gsonResult.exceptionOrNull()}")
                }
            }
            value
        }.getOrNull()
        // Null here means both decoders failed, and fetchConfig then builds an Error response.
        return decoded?.let { NetworkResponse.Success(code, it) }
    }
}
