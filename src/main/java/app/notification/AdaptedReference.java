/*
 * Forwards to the superclass constructor; the bound-receiver variant takes flags second and the
 * receiver fourth, and reorders them for super.
 */
package app.notification;

public class AdaptedReference extends kotlin.jvm.internal.AdaptedFunctionReference  {

    public AdaptedReference(int arity, Class owner, String name, String signature, int flags) {

                super(arity, owner, name, signature, flags);
    }

    public AdaptedReference(int arity, int flags, Class owner, Object boundReceiver, String name, String signature) {
        super(arity, boundReceiver, owner, name, signature, flags);
    }
}
