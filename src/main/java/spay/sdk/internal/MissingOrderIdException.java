/*
 * An IllegalStateException with a fixed message about missing merchant data with an order id.
 */
package spay.sdk.internal;

public final class MissingOrderIdException extends IllegalStateException {
    public MissingOrderIdException() {
        super("MerchantDataWithOrderId is null");
    }
}
