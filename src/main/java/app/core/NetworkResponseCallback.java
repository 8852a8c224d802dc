/*
 * Turns the outcome of an HTTP call into a NetworkResponse and resumes a suspended caller with it.
 * onResponse records the response and its status code in the two holders and rejects unsuccessful
 * statuses. It then reads the whole body, gunzipping it when Content-Encoding says gzip, and
 * decodes it as SessionIDResponse, trying the Kotlin serializer first and Gson second. The body is
 * closed before the continuation is resumed. onFailure resumes with an Error built from the
 * exception message. The holders are passed in by reference, so whoever created them sees the
 * recorded response and code.
 */
package app.core;

import app.base.Result;
import app.base.ResultKt;
import app.continuation.CancellableContinuation;
import app.helpers.IoHelpers;
import app.io.BufferedInput;
import app.io.DataBuffer;
import app.io.GzipInput;
import app.json.JsonMapper;
import app.notification.ErrorLogger;
import app.notification.IntRef;
import app.notification.Intrinsics;
import app.notification.ObjectHolder;
import app.notification.Reflection;
import app.serialization.SerializerWrappers;
import app.source.Call;
import app.source.Callback;
import app.source.HttpResponse;
import app.source.MediaType;
import app.source.ResponseBody;
import app.types.TypeResolver;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import sid.sdk.global.network.models.NetworkResponse;
import sid.sdk.session.domain.models.responses.SessionIDResponse;

// HTTP callback that parses a SessionIDResponse (Kotlin serializer first, Gson as fallback)
// and resumes the continuation with a NetworkResponse.
public final class NetworkResponseCallback implements Callback {
    public final CancellableContinuation continuation;
    /**
     * Holds the status code of the latest response; onFailure reports whatever value it contains
     * at that moment.
     */
    public final IntRef responseHolder;
    public final ObjectHolder responseRef;

    public NetworkResponseCallback(CancellableContinuation continuation, IntRef responseHolder, ObjectHolder responseRef) {
        this.continuation = continuation;
        this.responseHolder = responseHolder;
        this.responseRef = responseRef;
    }

    @Override
    public final void onResponse(Call call, HttpResponse response) throws IOException {
        Intrinsics.checkNotNullParameter(call, "call");
        // Both holders are filled before any branch, so the code and response are recorded even
        // when the status is an error.
        this.responseRef.element = response;
        this.responseHolder.element = response.code;
        String str = response.message;
        if (!response.isSuccessful()) {
            ResponseBody errorBody = response.body;
            // An unsuccessful body is closed without being read, and the Error carries the status
            // code and the response message.
            if (errorBody != null) errorBody.close();
            this.continuation.resumeWith(new NetworkResponse.Error(this.responseHolder.element, str));
            return;
        }
        ResponseBody body = response.body;
        if (body == null) {
            return;
        }
        BufferedInput source = body.source();
        if (source == null) {
            return;
        }
        // The source is asked for up to Long.MAX_VALUE bytes so the full body lands in its buffer;
        // the whole buffer size is read as text further down.
        source.request(Long.MAX_VALUE);
        DataBuffer buffer = source.getBuffer();
        // The header match ignores case, so both gzip and GZIP trigger decompression; a missing
        // header compares as false.
        boolean gzip = "gzip".equalsIgnoreCase(response.headers.get("Content-Encoding"));
        Object parsed = null;
        if (gzip) {
            GzipInput gzipInput = new GzipInput(buffer);
            try {
                // The decompressed bytes go into a fresh buffer, which replaces the raw one for
                // the rest of the method.
                buffer = new DataBuffer();
                buffer.writeAll(gzipInput);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    IoHelpers.closeFinally(gzipInput, th);
                }
            }
            IoHelpers.closeFinally(gzipInput, null);
        }
        MediaType contentType = body.contentType();
        Charset charset;
        // UTF-8 is used when there is no content type or the content type yields no charset; a
        // declared charset overrides it.
        if (contentType == null || (charset = contentType.charset(StandardCharsets.UTF_8)) == null) {
            charset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
        }
        String jsonString = buffer.readString(buffer.size, charset).toString();
        Object decoded;
        try {
            JsonMapper json = GsonHolder.json;
            // Decoding errors are caught and wrapped with createFailure, so a malformed body goes
            // on to the Gson fallback instead of escaping onResponse.
            decoded = json.decode(SerializerWrappers.nullable(TypeResolver.serializer(json.module,
                    Reflection.factory.getOrCreateKotlinClass(SessionIDResponse.class))), jsonString);
        } catch (Throwable th) {
            decoded = ResultKt.createFailure(th);
        }
        boolean decodeFailed = decoded instanceof Result.Failure;
        Object result;
        if (decodeFailed) {
            result = null;
        } else {
            result = decoded;
        }
        // Both a failed decode and a decode that produced null are logged under the PARSER tag.
        if (decodeFailed || result == null) {
            Throwable th = Result.exceptionOrNull(decoded);
            ErrorLogger.log("Kotlin serializer couldn't deserialize " + SessionIDResponse.class + " \nCause: ", th,
                    "PARSER", 12);
        }
        // Gson is tried only when the Kotlin serializer produced nothing, and it parses the same
        // decoded string.
        if (result == null) {
            Object fallback;
            try {
                fallback = GsonHolder.gson.parse(SessionIDResponse.class, jsonString);
            } catch (Throwable th) {
                fallback = ResultKt.createFailure(th);
            }
            boolean fallbackFailed = fallback instanceof Result.Failure;
            if (!fallbackFailed) {
                parsed = fallback;
            }
            if (fallbackFailed || parsed == null) {
                Throwable th = Result.exceptionOrNull(fallback);
                ErrorLogger.log("Gson couldn't deserialize " + SessionIDResponse.class + " \nCause: ", th,
                        "PARSER", 12);
            }
            result = parsed;
        }
        // When neither parser produces a value, the result is an Error with the status code and
        // message even though the HTTP status succeeded, for example a 200 response with an
        // unparseable body.
        if (result == null) {
            body.close();
            this.continuation.resumeWith(new NetworkResponse.Error(this.responseHolder.element, str));
            return;
        }
        // On this success path the body is closed just before Success is sent.
        HttpResponse httpResponse = (HttpResponse) this.responseRef.element;
        if (httpResponse != null) {
            ResponseBody responseBody = httpResponse.body;
            if (responseBody != null) {
                responseBody.close();
            }
        }
        this.continuation.resumeWith(new NetworkResponse.Success<>(this.responseHolder.element, result));
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        // A null exception message is replaced with fixed text, so the Error always carries a
        // non-null message.
        String message = e.getMessage();
        if (message == null) {
            message = "Error message was empty";
        }
        this.continuation.resumeWith(new NetworkResponse.Error(this.responseHolder.element, message));
    }
}
