/*
 * Unchecked exception that carries only a message and can be caught as IllegalStateException.
 */
package spay.sdk.internal;

public final class SdkStateException extends IllegalStateException {
    public SdkStateException(String message) {
        super(message);
    }
}
