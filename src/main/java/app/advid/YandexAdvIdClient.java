/*
 * Calls a remote advertising-ID service over a raw IBinder, with the same pattern as
 * OpenDeviceIdClient but under its own interface descriptor. The binder field must be set first,
 * and YandexAdvIdResolver does this. Method b sends transaction code 1 and returns the reply
 * string. Method d sends code 2 and maps a nonzero reply int to true.
 */
package app.advid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.metrica.identifiers.impl.b_2;
import com.yandex.metrica.identifiers.impl.c_2;

public final class YandexAdvIdClient implements c_2 {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    @Override
    public final String b() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.yandex.android.advid.service.YandexAdvIdInterface");
            if (!this.binder.transact(1, obtain, obtain2, 0)) {
                int i = b_2.b;
            }
            // readException rethrows any exception the remote side wrote into the reply, before
            // the result is read.
            obtain2.readException();
            return obtain2.readString();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final boolean d() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.yandex.android.advid.service.YandexAdvIdInterface");
            IBinder iBinder = this.binder;
            if (!iBinder.transact(2, obtain, obtain2, 0)) {
                int i = b_2.b;
            }
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
