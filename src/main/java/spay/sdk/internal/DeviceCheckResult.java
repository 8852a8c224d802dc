/*
 * Value object pairing a secure flag with a map of parameters that did not succeed, with equality,
 * hashing and a text form built from both fields.
 */
package spay.sdk.internal;

import java.util.LinkedHashMap;

public final class DeviceCheckResult
{
    public final LinkedHashMap notSuccessParams;
    public final boolean isSecure;
    
    public DeviceCheckResult(final LinkedHashMap notSuccessParams, final boolean isSecure) {
        this.isSecure = isSecure;
        this.notSuccessParams = notSuccessParams;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Identity returns true at once. Otherwise the flags are compared first, and the maps only
        // if the flags agree.
        final boolean b = false;
        if (this != o) {
            if (!(o instanceof DeviceCheckResult)) {
                return false;
            }
            final DeviceCheckResult deviceCheckResult = (DeviceCheckResult)o;
            boolean b2 = b;
            if (this.isSecure != deviceCheckResult.isSecure) {
                return b2;
            }
            final LinkedHashMap notSuccessParams = this.notSuccessParams;
            final LinkedHashMap notSuccessParams2 = deviceCheckResult.notSuccessParams;
            b2 = b;
            if (!notSuccessParams.equals(notSuccessParams2)) {
                return b2;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // notSuccessParams must be non-null, because both hashCode and equals call methods on it.
        // Example: isSecure true with an empty map (hash 0) gives 1*31+0 = 31, and false gives 0.
        final int secure = this.isSecure ? 1 : 0;
        return secure * 31 + this.notSuccessParams.hashCode();
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("DeviceCheckResult(isSecure=");
        sb.append(this.isSecure);
        sb.append(", notSuccessParams=");
        sb.append(this.notSuccessParams);
        sb.append(')');
        return sb.toString();
    }
}
