/*
 * Holds a Context, a DeviceIdProvider and a G.D_2 value, together with a value built from this
 * holder and a cached id string.
 */
package spay.sdk.internal;

import android.content.Context;

public final class DeviceIdHolder {
    public final Context context;
    public final DeviceIdProvider deviceIdProvider;
    public final G.D_2 deviceIdSource;
    public final m9.r_2 deviceIdLazy = g1.c_2.n(new A0.H_2(this, 4));
    /**
     * Starts as an empty string rather than null.
     */
    public String cachedDeviceId = "";

    public DeviceIdHolder(Context context, DeviceIdProvider deviceIdProvider, G.D_2 deviceIdSource) {
        A9.o_2.g(deviceIdProvider, "deviceIdProvider");
        this.context = context;
        this.deviceIdProvider = deviceIdProvider;
        this.deviceIdSource = deviceIdSource;
    }
}
