/*
 * Supplies a session id and a separate local session id.
 */
package spay.sdk.internal;

public interface SessionProvider2 {

    String getSessionId();

    String getLocalSessionId();
}
