/*
 * Describes a function reference by owner class, name, signature, arity, bound receiver and flags,
 * with equality and hashing over all of these; toString delegates to the reflection factory's
 * lambda rendering.
 */
package app.notification;

import java.io.Serializable;

import hashing.HashCodes;

public class FunctionReference implements AddVehicleCallback, Serializable {
    public final int arity;
    public final Object boundReceiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final boolean isTopLevel;


    /**
     * The lowest flag bit becomes isTopLevel and the remaining bits are stored shifted down; for
     * example, flags 5 gives isTopLevel true and stored flags 2.
     */
    public FunctionReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        this.boundReceiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = (flags & 1) == 1;
        this.arity = arity;
        this.flags = flags >> 1;
    }

    @Override
    public final int getArity() {

        return this.arity;
    }

    @Override
    public final int hashCode() {
        Object receiver = this.boundReceiver;
        // A null bound receiver hashes as 0, and the boolean contributes 1231 or 1237 as
        // Boolean.hashCode does; every field that equals compares feeds the hash.
        int receiverHash = (receiver != null ? receiver.hashCode() : 0) * 31;
        return ((HashCodes.combine(HashCodes.combine((this.owner.hashCode() + receiverHash) * 31, 31, this.name), 31, this.signature) + (this.isTopLevel ? 1231 : 1237)) * 31 + this.arity) * 31 + this.flags;
    }

    @Override
    public final String toString() {

        return Reflection.factory.renderLambdaToString(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FunctionReference)) {
            return false;
        }
        FunctionReference other = (FunctionReference) obj;
        // Two references are equal only when every field matches; the bound receiver is compared
        // with Intrinsics.areEqual, and owner, name and signature with equals.
        if (this.isTopLevel == other.isTopLevel && this.arity == other.arity && this.flags == other.flags
                && Intrinsics.areEqual(boundReceiver, other.boundReceiver) && this.owner.equals(other.owner) &&
                this.name.equals(other.name) && this.signature.equals(other.signature)) {

            return true;
        }

        return false;
    }

}
