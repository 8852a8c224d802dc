/*
 * Suspending device-check operations, one plain and one taking a token string.
 */
package spay.sdk.internal;

import s9.c_2;

public interface DeviceRepository {
    Object checkDevice(c_2 continuation);

    Object checkDeviceWithToken(String str, c_2 continuation);
}
