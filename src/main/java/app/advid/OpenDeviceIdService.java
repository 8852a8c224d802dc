/*
 * Declares the two remote calls that OpenDeviceIdClient carries out over a binder.
 */
package app.advid;

import android.os.IInterface;
import android.os.RemoteException;

public interface OpenDeviceIdService extends IInterface {
    String getOaid() throws RemoteException;

    boolean isOaidTrackingLimited() throws RemoteException;
}
