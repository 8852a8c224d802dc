/*
 * Turns an IBinder into an OpenDeviceIdService, exposed as a one-argument Kotlin function through
 * the shared instance.
 */
package app.advid;

import android.os.IBinder;
import android.os.IInterface;

import com.yandex.metrica.identifiers.impl.u_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenDeviceIdResolver extends Lambda implements Function1 {
    public static final OpenDeviceIdResolver instance = new OpenDeviceIdResolver(1);

    /**
     * The argument is the Kotlin lambda arity, and instance passes 1 to match the single parameter
     * of invoke.
     */
    public OpenDeviceIdResolver(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        IBinder iBinder = (IBinder) obj;
        Intrinsics.checkNotNullParameter(iBinder, "it");
        int i = u_2.b;
        // When the binder belongs to this process, queryLocalInterface yields the local
        // implementation; a null or foreign object falls back to a new OpenDeviceIdClient around
        // the binder, so calls go through Parcel transactions.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
        if (queryLocalInterface == null || !(queryLocalInterface instanceof OpenDeviceIdService)) {
            queryLocalInterface = new OpenDeviceIdClient();
            ((OpenDeviceIdClient) queryLocalInterface).binder = iBinder;
        }
        return (OpenDeviceIdService) queryLocalInterface;
    }
}
