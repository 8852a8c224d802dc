/*
 * Calls a remote open-device-identifier service through a raw IBinder, building each request by
 * hand in Parcels. The binder field must be set before either call, and OpenDeviceIdResolver sets
 * it when no in-process implementation exists. getOaid and isOaidTrackingLimited each write the
 * interface token, run one synchronous transaction (flags 0), rethrow any remote exception and
 * read the reply.
 */
package app.advid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class OpenDeviceIdClient implements OpenDeviceIdService {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    @Override
    public final String getOaid() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            // The token is the same descriptor OpenDeviceIdResolver passes to queryLocalInterface,
            // so the local lookup and the remote call name one interface.
            obtain.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            this.binder.transact(1, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readString();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final boolean isOaidTrackingLimited() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            this.binder.transact(2, obtain, obtain2, 0);
            obtain2.readException();
            // A reply int of 0 maps to false; any other value maps to true.
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
