/*
 * Turns an HTTP call callback into a result for a waiting continuation. A transport failure, a b()
 * result of false, or a body neither decoder can read resumes it with NetworkResponse.Error; a
 * decoded body resumes it with Success. The body is read into a buffer, passed through a gzip
 * reader when Content-Encoding says gzip, and decoded as ConfigResponse first with
 * kotlinx.serialization and then with Gson. The response and httpResponse.d are stored in holders
 * shared with the caller.
 */
package app.core;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import sid.sdk.global.network.models.NetworkResponse;

public final class ResponseCallback implements pb.e_2 {
    public final q9.i_2 continuation;
    /**
     * Shared with the caller. It is set from the response in e, and its value is the first
     * argument of each NetworkResponse built here.
     */
    public final A9.G_2 requestHolder;
    public final A9.I_2 responseHolder;

    public ResponseCallback(q9.i_2 report, A9.G_2 cause, A9.I_2 value) {
        this.continuation = report;
        this.requestHolder = cause;
        this.responseHolder = value;
    }

    @Override
    public final void f(pb.d_2 call, IOException iOException) {
        A9.o_2.g(call, "call");
        q9.i_2 report = this.continuation;
        String message = iOException.getMessage();
        if (message == null) {
            message = "Error message was empty";
        }
        report.resumeWith(new NetworkResponse.Error(this.requestHolder.a, message));
    }

    @Override
    public final void e(pb.d_2 call, app.source.B_2 httpResponse) throws IOException {
        A9.o_2.g(call, "call");
        A9.I_2 value = this.responseHolder;
        // Stores the response so the success path can later close its body through this holder.
        value.a = httpResponse;
        A9.G_2 cause = this.requestHolder;
        cause.a = httpResponse.d;
        q9.i_2 report = this.continuation;
        String statusMessage = httpResponse.c;
        // If httpResponse.b() is true, the body is decoded. Otherwise the body is closed and the
        // continuation gets an Error with statusMessage.
        if (httpResponse.b()) {
            app.source.C_2 responseBody = httpResponse.g;
            if (responseBody != null) {
                Cb.j_2 source = responseBody.c();
                if (source != null) {
                    source.X(Long.MAX_VALUE);
                    Cb.g_2 buf = source.d();
                    Object gsonResponse = null;
                    // The header check ignores case. For gzip, the buffered bytes are read through
                    // rVar into a new buffer, and rVar is handed to Q5_2.d on both the normal and
                    // the exception path.
                    if ("gzip".equalsIgnoreCase(httpResponse.f.f("Content-Encoding"))) {
                        Cb.r_2 rVar = new Cb.r_2(buf);
                        try {
                            buf = new Cb.g_2();
                            buf.M(rVar);
                        } catch (Throwable th) {
                            spay.sdk.internal.Q5_2.d(rVar, th);
                            throw th;
                        }
                        spay.sdk.internal.Q5_2.d(rVar, null);
                    }
                    pb.s_2 mediaType = responseBody.b();
                    Charset charsetUTF_8;
                    // UTF-8 is used when mediaType is null or when mediaType.a returns null;
                    // otherwise the returned charset is used.
                    if (mediaType == null || (charsetUTF_8 = mediaType.a(StandardCharsets.UTF_8)) == null) {
                        charsetUTF_8 = StandardCharsets.UTF_8;
                        A9.o_2.f(charsetUTF_8, "UTF_8");
                    }
                    String bodyString = buf.Z(buf.b, charsetUTF_8).toString();
                    Object decoded;
                    // Any Throwable from decoding is caught and kept in decoded instead of
                    // propagating, so the Gson attempt below still runs.
                    try {
                        kb.c_2 json = JsonCodecs.json;
                        json.getClass();
                        fb.b_2[] serializers = ConfigResponse.childSerializers;
                        decoded = json.a(gb.a_2.a(ConfigResponseSerializer.INSTANCE), bodyString);
                    } catch (Throwable th) {
                        decoded = m9.p_2.a(th);
                    }
                    boolean decodeFailed = decoded instanceof m9.o_2.a_2;
                    Object response = decodeFailed ? null : decoded;
                    // Logs the body text and the cause under the PARSER tag, whether decoding
                    // threw or gave null.
                    if (decodeFailed || response == null) {
                        Throwable error = m9.o_2.a(decoded);
                        A9.n_2.h(A9.m_2.m("Kotlin serializer couldn't deserialize ", ConfigResponse.class, " - ", bodyString, " \nCause: "), error, "PARSER", 12);
                    }
                    // Falls back to Gson when kotlinx.serialization could not decode the body.
                    if (response == null) {
                        Object gsonResult;
                        try {
                            gsonResult = JsonCodecs.gson.c(ConfigResponse.class, bodyString);
                        } catch (Throwable th) {
                            gsonResult = m9.p_2.a(th);
                        }
                        boolean gsonFailed = gsonResult instanceof m9.o_2.a_2;
                        if (!gsonFailed) {
                            gsonResponse = gsonResult;
                        }
                        if (gsonFailed || gsonResponse == null) {
                            Throwable error = m9.o_2.a(gsonResult);
                            A9.n_2.h(A9.m_2.m("Gson couldn't deserialize ", ConfigResponse.class, " - ", bodyString, " \nCause: "), error, "PARSER", 12);
                        }
                        response = gsonResponse;
                    }
                    // Both decoders gave nothing, so the body is closed and the caller gets an
                    // Error with statusMessage instead of a result.
                    if (response == null) {
                        responseBody.close();
                        report.resumeWith(new NetworkResponse.Error(cause.a, statusMessage));
                        return;
                    }
                    // The body text has already been read into bodyString, so the stored
                    // response's body can be closed before the decoded object is handed on.
                    app.source.B_2 httpResponse2 = (app.source.B_2) value.a;
                    if (httpResponse2 != null) {
                        app.source.C_2 body = httpResponse2.g;
                        if (body != null) {
                            body.close();
                        }
                    }
                    report.resumeWith(new NetworkResponse.Success<>(cause.a, response));
                }
            }
            return;
        }
        app.source.C_2 errorBody = httpResponse.g;
        if (errorBody != null) {
            errorBody.close();
        }
        report.resumeWith(new NetworkResponse.Error(cause.a, statusMessage));
    }
}
