// Stand-in for the AppMetrica SDK's OAID service stub, under its R8 name: the app's copy of its resolver
// (app.advid.OpenDeviceIdResolver) only reads its static field b.
package com.yandex.metrica.identifiers.impl;

public final class u_2 {
    public static int b;

    private u_2() {
    }
}
