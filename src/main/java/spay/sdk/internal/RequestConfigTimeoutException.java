/*
 * An IllegalArgumentException subtype with one shared TIMEOUT instance, whose stack trace is
 * recorded when the class initializes.
 */
package spay.sdk.internal;

public final class RequestConfigTimeoutException extends IllegalArgumentException {
    public static final RequestConfigTimeoutException TIMEOUT = new RequestConfigTimeoutException("Request Config Timeout Exception");

    public RequestConfigTimeoutException(String str) {
        super(str);
    }
}
