/*
 * Reports a missing required response field. The field name is kept apart so ResponseHandler can
 * attach it to a failure metric.
 */
package spay.sdk.internal;

public final class MissingFieldException extends IllegalStateException {
    public final String field;

    public MissingFieldException(String arg4) {
        super("Required field is null at the response ".concat(arg4));
        this.field = arg4;
    }
}
