/*
 * Provides one shared exception, INSTANCE, built once with a fixed message asking for the OTP view
 * length.
 */
package spay.sdk.internal;

public final class MissingOtpLengthException extends IllegalStateException {
    public static final MissingOtpLengthException INSTANCE;

    static {
        INSTANCE = new MissingOtpLengthException("Please specify the length of the otp view");
    }

    public MissingOtpLengthException(String arg1) {
        super(arg1);
    }
}
