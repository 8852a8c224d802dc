/*
 * Turns an OkHttp call outcome into a NetworkResponse and resumes the waiting continuation with
 * it. The shared code ref is only filled on response, so a failure before any response reports
 * whatever value the ref already held. Successful bodies are read fully, gunzipped when marked
 * gzip and decoded as text. They are then parsed to RootELKResponse, first with kotlinx Json and,
 * if that fails or yields null, with Gson.
 */
package app.core;

import app.coroutines.ResumableContinuation;
import app.io.Closeables;
import app.logging.Log;
import app.serialization.SerializerExtensions;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.serialization.json.Json;
import app.source.Call;
import okhttp3.Callback;
import app.source.MediaType;
import okhttp3.Response;
import app.source.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;
import sid.sdk.global.network.models.NetworkResponse;
import sid.sdk.ui.models.root.RootELKResponse;

public final class NetworkCallback implements Callback {
    public final ResumableContinuation $continuation;
    /**
     * Ref holders passed in by the creator, which can read the code and response written here.
     */
    public final Ref.IntRef $respCode;
    public final Ref.ObjectRef $response;

    public NetworkCallback(ResumableContinuation resumableContinuation, Ref.IntRef intRef, Ref.ObjectRef objectRef) {
        this.$continuation = resumableContinuation;
        this.$respCode = intRef;
        this.$response = objectRef;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        Intrinsics.checkNotNullParameter(call, "call");
        ResumableContinuation resumableContinuation = this.$continuation;
        Ref.IntRef intRef = this.$respCode;
        String message = iOException.getMessage();
        // IOException messages may be null; a fixed text keeps the Error message non-null.
        if (message == null) {
            message = "Error message was empty";
        }
        resumableContinuation.resumeWith(new NetworkResponse.Error(intRef.element, message));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        Object kotlinResult;
        Object gsonResult;
        Object parsed;
        Intrinsics.checkNotNullParameter(call, "call");
        Ref.ObjectRef objectRef = this.$response;
        // Stored in the shared ref so the body can be closed through it after a successful parse.
        objectRef.element = response;
        this.$respCode.element = response.code();
        boolean isSuccessful = response.isSuccessful();
        ResumableContinuation resumableContinuation = this.$continuation;
        Ref.IntRef intRef = this.$respCode;
        String str = response.message();
        if (isSuccessful) {
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                return;
            }
            BufferedSource source = responseBody.source();
            if (source == null) {
                return;
            }
            // Requesting Long.MAX_VALUE bytes makes the source buffer the entire body before it is
            // read.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.getBuffer();
            // The header match ignores case, so "GZIP" also triggers decompression; the
            // decompressed bytes replace buffer.
            if ("gzip".equalsIgnoreCase(response.headers().get("Content-Encoding"))) {
                GzipSource gzipSource = new GzipSource(buffer);
                try {
                    buffer = new Buffer();
                    buffer.writeAll(gzipSource);
                } catch (Throwable th) {
                    // On a decompression error the gzip source is closed with that exception
                    // attached, then the exception propagates out of onResponse.
                    try {
                        throw th;
                    } finally {
                        Closeables.closeFinally(gzipSource, th);
                    }
                }
                Closeables.closeFinally(gzipSource, null);
            }
            MediaType mediaType = responseBody.contentType();
            Charset charset;
            // Uses the charset named in Content-Type, falling back to UTF-8 when there is no media
            // type or it names no charset.
            if (mediaType == null || (charset = mediaType.charset(StandardCharsets.UTF_8)) == null) {
                charset = StandardCharsets.UTF_8;
                Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
            }
            long j = buffer.size();
            String body = buffer.readString(j, charset).toString();
            try {
                Json jsonMapper = GsonHolder.scope;
                jsonMapper.getClass();
                // The nullable serializer lets an explicit JSON null decode to null rather than
                // throw; that null is then treated like a failure.
                kotlinResult = jsonMapper.decodeFromString(SerializerExtensions.nullable(RootELKResponse.Companion.serializer()), body);
            } catch (Throwable th) {
                kotlinResult = ResultKt.createFailure(th);
            }
            boolean kotlinFailed = kotlinResult instanceof Result.Failure;
            parsed = kotlinFailed ? null : kotlinResult;
            if (kotlinFailed || parsed == null) {
                Throwable cause = kotlinResult instanceof Result.Failure ? ((Result.Failure) kotlinResult).exception : null;
                // Both a thrown error and a null result are logged with the raw body; cause is
                // null in the latter case.
                Log.e$default("Kotlin serializer couldn't deserialize " + RootELKResponse.class + " - " + body + " \nCause: ", cause, "PARSER", 12);
            }
            if (parsed == null) {
                try {
                    // Gson is tried only when the kotlinx result is missing.
                    gsonResult = GsonHolder.gson.fromJson(RootELKResponse.class, body);
                } catch (Throwable th2) {
                    gsonResult = ResultKt.createFailure(th2);
                }
                boolean gsonFailed = gsonResult instanceof Result.Failure;
                Object gsonParsed = gsonFailed ? null : gsonResult;
                if (gsonFailed || gsonParsed == null) {
                    Throwable cause = gsonResult instanceof Result.Failure ? ((Result.Failure) gsonResult).exception : null;
                    Log.e$default("Gson couldn't deserialize " + RootELKResponse.class + " - " + body + " \nCause: ", cause, "PARSER", 12);
                }
                parsed = gsonParsed;
            }
            // When neither parser produced an object, the body is closed and the HTTP status
            // message becomes the error text.
            if (parsed == null) {
                responseBody.close();
                resumableContinuation.resumeWith(new NetworkResponse.Error(intRef.element, str));
                return;
            }
            Response response2 = (Response) objectRef.element;
            // Closes the body through the stored response, which here is the same response
            // received above.
            if (response2 != null && (responseBody = response2.body()) != null) {
                responseBody.close();
            }
            resumableContinuation.resumeWith(new NetworkResponse.Success<>(intRef.element, parsed));
        } else {
            // Non-2xx responses skip parsing entirely; the body is closed and the code and status
            // message are reported.
            ResponseBody errorBody = response.body();
            if (errorBody != null) errorBody.close();
            resumableContinuation.resumeWith(new NetworkResponse.Error(intRef.element, str));
        }
    }
}
