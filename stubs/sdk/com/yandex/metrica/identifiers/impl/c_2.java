// Stand-in for the AppMetrica SDK's advertising-id service interface, under the R8 name the app's copy of its binder
// client (app.advid.YandexAdvIdClient) implements: the two calls that client makes over the binder.
package com.yandex.metrica.identifiers.impl;

import android.os.IInterface;
import android.os.RemoteException;

public interface c_2 extends IInterface {
    /** The advertising id. */
    String b() throws RemoteException;

    /** Whether ad tracking is limited. */
    boolean d() throws RemoteException;
}
