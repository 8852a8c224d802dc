/*
 * Holds the outcome of a biometric authentication step as an error text and a success flag, with
 * value-style equality, hashing and a readable string. isSuccess passes the flag on to AuthResult
 * callers.
 */
package spay.sdk.internal;

public final class BiometricAuthResult<T> implements AuthResult<T> {
    public final String error;
    public final boolean isAuthSuccess;

    /**
     * Bit 2 of arg3 acts as a mask: when it is set, the passed error text is dropped and null is
     * stored, so (msg, 2, true) gives error null and isAuthSuccess true.
     */
    public BiometricAuthResult(String arg1, int arg3, boolean arg2) {
        if((arg3 & 2) != 0) {
            arg1 = null;
        }

        this.error = arg1;
        this.isAuthSuccess = arg2;
    }

    public BiometricAuthResult() {
        throw null;
    }

    @Override
    public final boolean equals(Object arg5) {
        if(this == arg5) {
            return true;
        }

        if(!(arg5 instanceof BiometricAuthResult)) {
            return false;
        }

        if(!A9.o_2.b(null, null)) {
            return false;
        }

        if(!A9.o_2.b(this.error, ((BiometricAuthResult)arg5).error)) {
            return false;
        }

        return this.isAuthSuccess == ((BiometricAuthResult)arg5).isAuthSuccess;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as errorHash * 31 + flag, where a null error counts as 0. For
        // example, a null error with success gives 0 * 31 + 1 = 1.
        int v0 = this.error == null ? 0 : this.error.hashCode();
        int v1 = this.isAuthSuccess ? 1 : 0;
        if(v1 != 0) {
            v1 = 1;
        }

        return v0 * 0x1F + v1;
    }

    @Override
    public final boolean isSuccess() {
        return this.isAuthSuccess;
    }

    @Override
    public final String toString() {
        return "BiometricAuthResult(authData=" + null + ", error=" + this.error + ", isAuthSuccess=" + this.isAuthSuccess + ")";
    }
}
