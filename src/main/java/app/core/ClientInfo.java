/*
 * Holds a device identifier, produced by SidComposables.generateUuid once for each instance
 * created.
 */
package app.core;

import parsing.SidComposables;

public final class ClientInfo {

    public final String deviceId = SidComposables.generateUuid();
}
