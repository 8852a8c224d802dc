/*
 * Converts an IBinder into a c_2. It prefers the in-process implementation of the binder and
 * otherwise wraps the binder in a YandexAdvIdClient, and the shared instance serves as a
 * one-argument Kotlin function.
 */
package app.advid;

import android.os.IBinder;
import android.os.IInterface;

import com.yandex.metrica.identifiers.impl.b_2;
import com.yandex.metrica.identifiers.impl.c_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class YandexAdvIdResolver extends Lambda implements Function1 {
    public static final YandexAdvIdResolver instance = new YandexAdvIdResolver(1);

    public YandexAdvIdResolver(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        IBinder iBinder = (IBinder) obj;
        Intrinsics.checkNotNullParameter(iBinder, "it");
        int i = b_2.b;
        // This descriptor matches the token that YandexAdvIdClient writes into every request.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.yandex.android.advid.service.YandexAdvIdInterface");
        if (queryLocalInterface == null || !(queryLocalInterface instanceof c_2)) {
            queryLocalInterface = new YandexAdvIdClient();
            ((YandexAdvIdClient) queryLocalInterface).binder = iBinder;
        }
        // Both branches leave an object that is a c_2: the local one passed the instanceof test
        // and YandexAdvIdClient implements c_2, so this cast cannot fail.
        return (c_2) queryLocalInterface;
    }
}
