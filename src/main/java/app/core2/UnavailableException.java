/*
 * Marks a provider value as unavailable, with "-1" and -1 as the fallback string and integer.
 */
package app.core2;

public final class UnavailableException extends ProviderException {

    public UnavailableException(final String message) {
        super(message, "-1", -1);
    }
}
