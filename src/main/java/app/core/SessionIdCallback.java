/*
 * Turns the outcome of an asynchronous call into a NetworkResponse for a waiting continuation,
 * decoding a successful body as SessionIDResponse. e records the response and its d value in the
 * holders responseRef and codeRef, then decodes the body or closes it and resumes with an Error. f
 * resumes with an Error built from the IOException's message. kotlinx JSON decoding is tried
 * before Gson.
 */
package app.core;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import sid.sdk.global.network.models.NetworkResponse;
import sid.sdk.session.domain.models.responses.SessionIDResponse;

public final class SessionIdCallback implements pb.e_2 {
    /**
     * Resumed with a Success carrying the decoded SessionIDResponse, or with an Error carrying a
     * code and a message.
     */
    public final q9.i_2 continuation;
    /**
     * e writes the response's d value into field a, and both e and f read the code for their
     * NetworkResponse from here.
     */
    public final A9.G_2 codeRef;
    /**
     * e writes the whole response into field a; it is read back on the success path so that
     * response's body can be closed.
     */
    public final A9.I_2 responseRef;

    public SessionIdCallback(q9.i_2 continuation, A9.G_2 codeRef, A9.I_2 responseRef) {
        this.continuation = continuation;
        this.codeRef = codeRef;
        this.responseRef = responseRef;
    }

    @Override
    public final void e(pb.d_2 call, app.source.B_2 response) throws IOException {
        A9.o_2.g(call, "call");
        A9.I_2 responseRef = this.responseRef;
        responseRef.a = response;
        A9.G_2 codeRef = this.codeRef;
        codeRef.a = response.d;
        // A response for which b() is false is not decoded: its body is closed at the end and an
        // Error with message c is sent.
        boolean isSuccessful = response.b();
        q9.i_2 continuation = this.continuation;
        String message = response.c;
        if (isSuccessful) {
            app.source.C_2 body = response.g;
            if (body != null) {
                Cb.j_2 source = body.c();
                if (source != null) {
                    source.X(Long.MAX_VALUE);
                    Cb.g_2 buffer = source.d();
                    // A missing Content-Encoding header makes equalsIgnoreCase false, so the body
                    // is read as is; the match ignores case.
                    boolean gzipped = "gzip".equalsIgnoreCase(response.f.f("Content-Encoding"));
                    Object gsonParsed = null;
                    // A gzipped body is copied through a Cb.r_2 around the old buffer into a new
                    // buffer, which replaces buffer for every later read.
                    if (gzipped) {
                        Cb.r_2 gzipSource = new Cb.r_2(buffer);
                        try {
                            buffer = new Cb.g_2();
                            buffer.M(gzipSource);
                        } catch (Throwable e) {
                            // On failure the wrapper and exception go to Q5_2.d before the
                            // exception propagates; on success the same call is made with null.
                            try {
                                throw e;
                            } finally {
                                spay.sdk.internal.Q5_2.d(gzipSource, e);
                            }
                        }
                        spay.sdk.internal.Q5_2.d(gzipSource, null);
                    }
                    pb.s_2 mediaType = body.b();
                    Charset charset;
                    // Charset comes from the body's media type when there is one and it yields a
                    // charset; otherwise UTF-8 is used.
                    if (mediaType == null || (charset = mediaType.a(StandardCharsets.UTF_8)) == null) {
                        charset = StandardCharsets.UTF_8;
                        A9.o_2.f(charset, "UTF_8");
                    }
                    String json = buffer.Z(buffer.b, charset).toString();
                    // The body may hold the session id, so only its length is logged.
                    String bodyInfo = "body of " + json.length() + " chars";
                    Object kotlinResult;
                    try {
                        kb.c_2 jsonFormat = JsonParsers.json;
                        // The serializer is looked up through g1.c_2.q from jsonFormat.b and
                        // SessionIDResponse's class reference, and any Throwable becomes a failure
                        // value instead of leaving e.
                        kotlinResult = jsonFormat.a(gb.a_2.a(g1.c_2.q(jsonFormat.b, A9.J_2.a.b(SessionIDResponse.class))), json);
                    } catch (Throwable e) {
                        kotlinResult = m9.p_2.a(e);
                    }
                    // A result that is an m9.o_2.a_2 marks a failed decode, and anything else is
                    // the decoded object.
                    boolean kotlinFailed = kotlinResult instanceof m9.o_2.a_2;
                    Object parsed;
                    if (kotlinFailed) {
                        parsed = null;
                    } else {
                        parsed = kotlinResult;
                    }
                    // Both a thrown error and a null result are logged under PARSER with the body
                    // length only.
                    if (kotlinFailed || parsed == null) {
                        Throwable e = m9.o_2.a(kotlinResult);
                        A9.n_2.h(A9.m_2.m("Kotlin serializer couldn't deserialize ", SessionIDResponse.class, " - ", bodyInfo,
                                " \nCause: "), e, "PARSER", 12);
                    }
                    // Falls back to Gson when kotlinx serialization gives nothing.
                    if (parsed == null) {
                        Object gsonResult;
                        try {
                            gsonResult = JsonParsers.gson.c(SessionIDResponse.class, json);
                        } catch (Throwable e) {
                            gsonResult = m9.p_2.a(e);
                        }
                        boolean gsonFailed = gsonResult instanceof m9.o_2.a_2;
                        if (!gsonFailed) {
                            gsonParsed = gsonResult;
                        }
                        // A Gson error or a null Gson result is logged in the same way, and
                        // gsonParsed stays null for either.
                        if (gsonFailed || gsonParsed == null) {
                            Throwable e = m9.o_2.a(gsonResult);
                            A9.n_2.h(A9.m_2.m("Gson couldn't deserialize ", SessionIDResponse.class, " - ", bodyInfo,
                                    " \nCause: "), e, "PARSER", 12);
                        }
                        parsed = gsonParsed;
                    }
                    // With no decoded value, the body is closed and the Error reports the response
                    // message, not the decoding cause.
                    if (parsed == null) {
                        body.close();
                        continuation.resumeWith(new NetworkResponse.Error(codeRef.a, message));
                        return;
                    }
                    // responseRef.a was set to this same response at the top of e, so storedBody
                    // is the body just decoded, and it is closed only after decoding succeeded.
                    app.source.B_2 storedResponse = (app.source.B_2) responseRef.a;
                    if (storedResponse != null) {
                        app.source.C_2 storedBody = storedResponse.g;
                        if (storedBody != null) {
                            storedBody.close();
                        }
                    }
                    continuation.resumeWith(new NetworkResponse.Success<>(codeRef.a, parsed));
                }
            }
            return;
        }
        // The body of an unsuccessful response is closed unread before the Error is sent.
        app.source.C_2 errorBody = response.g;
        if (errorBody != null) {
            errorBody.close();
        }
        continuation.resumeWith(new NetworkResponse.Error(codeRef.a, message));
    }

    @Override
    public final void f(pb.d_2 call, IOException e) {
        A9.o_2.g(call, "call");
        String message;
        // codeRef is not written in f, so the code is whatever the holder held; a null exception
        // message is replaced by the fixed text.
        continuation.resumeWith(new NetworkResponse.Error(codeRef.a,
                (message = e.getMessage()) == null ? "Error message was empty" : message));
    }
}
