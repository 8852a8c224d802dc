package camera.capture;

import quirks.DeviceQuirks;
import quirks.ServiceQuirk;

/** Holds the service quirk looked up from the device quirks, or null when it is absent. */
public final class ServiceHolder2 {
    public final ServiceQuirk service;

    public ServiceHolder2() {
        this.service = (ServiceQuirk)DeviceQuirks.quirks.get(ServiceQuirk.class);
    }
}
