package app.notification;

public class AdaptedReference extends ColleagueDetailsScreenUpdate  {

    /**
     * This overload passes NoReceiver.INSTANCE, marking the reference as unbound.
     */
    public AdaptedReference(int arity, Class owner, String name, String signature, int flags) {

                super(arity, flags, owner, CallableReferenceBase.NoReceiver.INSTANCE, name, signature);
    }

    public AdaptedReference(int arity, int flags, Class owner, Object boundReceiver, String name, String signature) {
        super(arity, flags, owner, boundReceiver, name, signature);
    }
}
