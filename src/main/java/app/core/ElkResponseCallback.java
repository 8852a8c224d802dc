/*
 * Turns an HTTP exchange into a NetworkResponse and resumes a continuation with it. On success it
 * buffers the whole body, gunzips it when Content-Encoding is gzip, and decodes it with the
 * content type's charset or UTF-8. It then parses an ELKDataResponse with kotlinx Json and falls
 * back to Gson if that fails. The response and status code are kept in shared refs, so onFailure
 * reports whatever code the ref holds at that time.
 */
package app.core;

import app.notification.ComposableErrors;
import app.notification.ComposeUtils;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import app.source.Call;
import okhttp3.Callback;
import app.source.MediaType;
import okhttp3.Response;
import app.source.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import sid.sdk.global.network.models.NetworkResponse;
import sid.sdk.ui.models.root.ELKDataResponse;

public final class ElkResponseCallback implements Callback {
    /**
     * Shared with the caller; onFailure reads it unchanged, so its value there is whatever was
     * stored before.
     */
    public final Ref.IntRef requestRef;
    /**
     * Keeps the response so its body can be closed after a successful parse.
     */
    public final Ref.ObjectRef responseRef;
    public final q9.i_2 continuation;

    public ElkResponseCallback(q9.i_2 continuation, Ref.IntRef requestRef, Ref.ObjectRef responseRef) {
        this.continuation = continuation;
        this.requestRef = requestRef;
        this.responseRef = responseRef;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Intrinsics.checkNotNullParameter(call, "call");

        responseRef.element = response;
        requestRef.element = response.code();
        String message = response.message();

        // Non-2xx responses close the body and resume with an Error that carries the status code
        // and HTTP message.
        if (!response.isSuccessful()) {
            ResponseBody errorBody = response.body();
            if (errorBody != null) errorBody.close();
            continuation.resumeWith(new NetworkResponse.Error(requestRef.element, message));
            return;
        }

        ResponseBody body = response.body();
        if (body == null) return;

        BufferedSource source = body.source();
        if (source == null) return;
        // Asking for Long.MAX_VALUE bytes pulls the whole body into the source's buffer before it
        // is read.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.getBuffer();

        if ("gzip".equalsIgnoreCase(response.headers().get("Content-Encoding"))) {
            // The buffered bytes are compressed, so a fresh buffer is filled by reading through a
            // GzipSource over the old one. closeFinally closes the gzip source on both paths and
            // rethrows the original error on failure.
            GzipSource gzipSource = new GzipSource(buffer);
            try {
                buffer = new Buffer();
                buffer.writeAll(gzipSource);
            } catch (Throwable e) {
                CloseableKt.closeFinally(gzipSource, e);
                throw e;
            }
            CloseableKt.closeFinally(gzipSource, null);
        }

        MediaType contentType = body.contentType();
        Charset charset;
        // Falls back to UTF-8 when there is no content type or it names no charset.
        if (contentType == null || (charset = contentType.charset(StandardCharsets.UTF_8)) == null) {
            charset = StandardCharsets.UTF_8;
        }

        // Reading buffer.size() bytes consumes the whole decoded body as one string.
        String rawJson = buffer.readString(buffer.size(), charset).toString();
        String json = rawJson;

        Object koTry;
        try {
            Json jsonMapper = GsonHolder.scope;
            koTry = jsonMapper.decodeFromString(
                    BuiltinSerializersKt.getNullable(ELKDataResponse.Companion.serializer()),
                    json
            );
        } catch (Throwable t) {
            // A caught throwable is stored in place of the result; an instance of m9.o_2.a_2 then
            // marks the failure below.
            koTry = m9.p_2.a(t);
        }

        boolean isFailure = koTry instanceof m9.o_2.a_2;
        Object result = isFailure ? null : koTry;

        // The serializer is nullable, so a body of JSON null decodes to null; that is logged like
        // an exception and sent on to Gson.
        if (isFailure || result == null) {
            Throwable koEx = m9.o_2.a(koTry);
            ComposeUtils.log(ComposableErrors.buildMessage(
                    "Kotlin serializer couldn't deserialize ",
                    ELKDataResponse.class, " - ", json, " \nCause: "
            ), koEx, "PARSER", 12);
        }

        // Fallback to Gson if Kotlin serialization failed
        if (result == null) {
            Object fallbackTry;
            try {
                // Gson gets the same JSON text that kotlinx rejected.
                fallbackTry = GsonHolder.gson.c(ELKDataResponse.class, json);
            } catch (Throwable t) {
                fallbackTry = m9.p_2.a(t);
            }

            boolean fallbackFailure = fallbackTry instanceof m9.o_2.a_2;
            Object fallbackResult = fallbackFailure ? null : fallbackTry;

            if (fallbackFailure || fallbackResult == null) {
                Throwable fallbackEx = m9.o_2.a(fallbackTry);
                ComposeUtils.log(ComposableErrors.buildMessage(
                        "Gson couldn't deserialize ",
                        ELKDataResponse.class, " - ", json, " \nCause: "
                ), fallbackEx, "PARSER", 12);
            }
            result = fallbackResult;
        }

        // When both parsers fail, the body is closed and the continuation gets an Error with the
        // HTTP code and message, even though the status was successful.
        if (result == null) {
            body.close();
            continuation.resumeWith(new NetworkResponse.Error(requestRef.element, message));
            return;
        }
        // Closes the body through the stored response before reporting success.
        Response httpResponse = (Response) responseRef.element;
        if (httpResponse != null) {
            ResponseBody responseBody = httpResponse.body();
            if (responseBody != null) {
                responseBody.close();
            }
        }
        // Success carries the status code and the parsed ELKDataResponse.
        continuation.resumeWith(new NetworkResponse.Success<>(requestRef.element, result));
    }


    @Override
    public void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");

        String msg = e.getMessage();
        // An IOException without a message gets fixed text, so the Error never carries a null
        // message.
        if (msg == null) msg = "Error message was empty";

        continuation.resumeWith(new NetworkResponse.Error(this.requestRef.element, msg));
    }
}
