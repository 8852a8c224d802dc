/*
 * Signals null merchant options. MISSING_OPTIONS is a shared instance with a fixed message.
 */
package spay.sdk.internal;

public final class MerchantOptionsMissingException extends IllegalArgumentException {
    public static final MerchantOptionsMissingException MISSING_OPTIONS = new MerchantOptionsMissingException("Merchant Options is null");

    public MerchantOptionsMissingException(String str) {
        super(str);
    }
}
