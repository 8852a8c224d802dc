/*
 * Factories for L6.a_2 components that provide d_2. a() wraps a fixed name and version in a
 * t7.a_2. b() declares a Context dependency and lets versionSource read the version from that
 * Context.
 */
package t7;

import E.c0_2;

import L6.j_2;

import android.content.Context;

public final class e_2 {

    public interface a_2<T> {
        String e(Context context);
    }

    public static L6.a_2<?> a(String libraryName, String version) {
        t7.a_2 libraryVersion = new t7.a_2(libraryName, version);
        L6.a_2.a_3 builder = L6.a_2.b(d_2.class);
        builder.e = 1;
        builder.f = new D.c_2(libraryVersion, 2);
        return builder.b();
    }

    public static L6.a_2<?> b(String libraryName, a_2<Context> versionSource) {
        L6.a_2.a_3 builder = L6.a_2.b(d_2.class);
        builder.e = 1;
        builder.a(j_2.b(Context.class));
        builder.f = new c0_2(libraryName, versionSource);
        return builder.b();
    }
}
