// Stand-in for the AppMetrica SDK's advertising-id service stub, under its R8 name: the app's copies of its binder
// client and resolver (app.advid.YandexAdvIdClient, YandexAdvIdResolver) only read its static field b.
package com.yandex.metrica.identifiers.impl;

public final class b_2 {
    public static int b;

    private b_2() {
    }
}
