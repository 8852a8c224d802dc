/*
 * Supplies a new Bb.a_2 on each get, built around a fresh NetworkLogger, with its c field set to
 * the BODY constant.
 */
package spay.sdk.internal;

public final class RequestBodyProvider implements G8.c_2 {
    public final NetworkModule apiModule;

    public RequestBodyProvider(NetworkModule arg1) {
        super();
        this.apiModule = arg1;
    }

    @Override
    public final Object get() {
        Bb.a_2 a_Object = new Bb.a_2(new NetworkLogger());
        a_Object.c = Bb.a_2.a_3.BODY;
        return a_Object;
    }
}
