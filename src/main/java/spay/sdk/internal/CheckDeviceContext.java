/*
 * Holds the repository, device storage, event dispatcher and metric tracker that the device-check
 * coroutine reads through its $context field. The value 24 is passed unchanged to the
 * AbstractSerialCoder constructor.
 */
package spay.sdk.internal;

import app.core.AbstractSerialCoder;

public final class CheckDeviceContext extends AbstractSerialCoder {
    public final MetricFacade eventTracker;
    public final EventDispatcher reducerStore;
    public final SdkRepository sdkRepository;
    public final SPayState deviceStorage;

    public CheckDeviceContext(SdkRepository sdkRepository, SPayState deviceStorage, EventDispatcher reducerStore, MetricFacade eventTracker) {
        super(24);
        this.sdkRepository = sdkRepository;
        this.deviceStorage = deviceStorage;
        this.reducerStore = reducerStore;
        this.eventTracker = eventTracker;
    }
}
