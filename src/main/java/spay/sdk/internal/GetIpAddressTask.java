/*
 * Wraps the SPayDataStore that IpAddressCoroutine reads from. The constructor passes 25 to
 * AbstractSerialCoder.
 */
package spay.sdk.internal;

import app.core.AbstractSerialCoder;

public final class GetIpAddressTask extends AbstractSerialCoder {

    public final SPayDataStore repository;

    public GetIpAddressTask(final SPayDataStore repository) {
        super(25);
        this.repository = repository;
    }
}
