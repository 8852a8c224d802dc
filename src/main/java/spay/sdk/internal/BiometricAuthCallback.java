/*
 * Turns the a(), b() and c() overrides of t.h_2.a_2 into a BiometricAuthResult handed to the
 * continuation, and sends a metric on each call. An error in a() delivers at once. A failure in
 * b() delivers only from the third counted failure. c() marks the auth storage authenticated
 * before delivering success. The failure count is stored on the BiometricAuthenticator, so every
 * callback built for that authenticator shares it.
 */
package spay.sdk.internal;

public final class BiometricAuthCallback extends t.h_2.a_2 {
    public final Ua.j_2 continuation;
    public final BiometricAuthenticator authenticator;

    public BiometricAuthCallback(Ua.j_2 continuation, BiometricAuthenticator authenticator) {
        this.continuation = continuation;
        this.authenticator = authenticator;
    }

    @Override
    public final void a(CharSequence errString) {
        A9.o_2.g(errString, "errString");
        String a = "Authentication error: " + errString;
        Ua.j_2 continuation = this.continuation;
        BiometricAuthResult authResult = new BiometricAuthResult<>(a, 1, false);
        // The result reaches q only while v() returns true; otherwise it is dropped, but the
        // metric below is still sent.
        if (continuation.v()) {
            continuation.q(authResult, null);
        }
        this.authenticator.metricSender.send(new MetricEvent(ProfileRepositoryImpl.LC_FAIL_BIO_AUTH, 4, 12, null, null, null, null, 120));
        Gf.a_2.a.d(a);
    }

    @Override
    public final void b() {
        BiometricAuthenticator authenticator = this.authenticator;
        int i = authenticator.failedAttempts + 1;
        authenticator.failedAttempts = i;
        // Example: starting from 0, calls one and two raise the count to 1 and 2 and only send the
        // metric; call three reaches 3 and delivers the failure result.
        if (i >= 3) {
            Ua.j_2 continuation = this.continuation;
            BiometricAuthResult authResult = new BiometricAuthResult<>("Authentication failed", 1, false);
            if (continuation.v()) {
                continuation.q(authResult, null);
            }
        }
        authenticator.metricSender.send(new MetricEvent(ProfileRepositoryImpl.LC_FAIL_BIO_AUTH, 4, 12, null, null, null, null, 120));
        Gf.a_2.a.d("Authentication failed");
    }

    @Override
    public final void c(t.h_2.b_2 result) {
        A9.o_2.g(result, "result");
        BiometricAuthenticator authenticator = this.authenticator;
        authenticator.authStorage.markAuthenticated();
        Ua.j_2 continuation = this.continuation;
        BiometricAuthResult authResult = new BiometricAuthResult<>(null, 3, true);
        if (continuation.v()) {
            continuation.q(authResult, null);
        }
        authenticator.metricSender.send(new MetricEvent(ProfileRepositoryImpl.LC_GOOD_BIO_AUTH, 4, 12, null, null, null, null, 120));
    }
}
