/*
 * Base for serializable callable references that store a receiver, owner class, name, signature
 * and top-level flag, leaving subclasses to compute the reflected form.
 */
package app.notification;

import java.io.Serializable;

import typesystem.DeclarationContainer;
import typesystem.ReflectedCallable;

public abstract class CallableReferenceBase implements ReflectedCallable, Serializable {
    public final Object receiver;


    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;

    /**
     * Transient, so a cached reflected form is not serialized with the reference.
     */
    public transient ReflectedCallable reflected;

    /**
     * Sentinel receiver for unbound references, used by the no-argument constructor.
     */
    public static final class NoReceiver implements Serializable {
        public static final NoReceiver INSTANCE = new NoReceiver();
    }

    public CallableReferenceBase() {
        this(NoReceiver.INSTANCE, null, null, null, false);
    }

    public CallableReferenceBase(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public abstract ReflectedCallable computeReflection();

    /**
     * Returns null when there is no owner; a top-level owner maps to a package container with an
     * empty name, and any other owner maps to a class.
     */
    public DeclarationContainer getOwnerDescriptor() {



        var owner = this.owner;
        if (owner == null) return null;

        return isTopLevel
                ? Reflection.factory.getOrCreateKotlinPackage(owner, "")
                : Reflection.factory.getOrCreateKotlinClass(owner);
    }

    @Override
    public String getName() {
        return name;
    }

    public String getSignature() {
        return signature;
    }

}
