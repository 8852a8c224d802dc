/*
 * Defines a one-method binder interface that fetches an install-referrer Bundle from a remote
 * service, plus a proxy that sends the call over an IBinder. The proxy writes the token, a
 * presence marker and the request Bundle, then runs one synchronous transaction. It returns the
 * reply Bundle, or null when the reply marks it absent.
 */
package app.installreferrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import m5.a_2;
import m5.b_2;
import m5.c_2;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    public abstract static class InstallReferrerStub extends b_2 implements InstallReferrerService {
        public static final int TRANSACTION_NONE = 0;

        public static final class InstallReferrerProxy extends a_2 implements InstallReferrerService {
            public InstallReferrerProxy(IBinder iBinder) {
                super(iBinder);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                int i = c_2.a;
                // The leading 1 marks the Bundle as present, so bundle must not be null or
                // writeToParcel throws NullPointerException.
                obtain.writeInt(1);
                bundle.writeToParcel(obtain, 0);
                Parcel obtain2 = Parcel.obtain();
                try {
                    this.b.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                } catch (RuntimeException e) {
                    // On a RuntimeException the reply Parcel is recycled before rethrowing,
                    // because the code after the try block, which normally recycles it, never
                    // runs.
                    obtain2.recycle();
                    throw e;
                } finally {
                    obtain.recycle();
                }
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                Bundle createFromParcel = obtain2.readInt() == 0 ? null : (Bundle) creator.createFromParcel(obtain2);
                obtain2.recycle();
                return createFromParcel;
            }
        }
    }
}
