/*
 * Wraps a data store on top of the shared coder base, which is built with a fixed code; a null
 * store is rejected at construction.
 */
package spay.sdk.internal;

import app.core.AbstractSerialCoder;
import app.notification.Intrinsics;

public final class SPayDataRequest extends AbstractSerialCoder {
    public final SPayDataStore sPayDataContract;

    public SPayDataRequest(SPayDataStore sPayDataContract) {
        super(25);
        Intrinsics.checkNotNullParameter(sPayDataContract, "sPayDataContract");
        this.sPayDataContract = sPayDataContract;
    }
}
