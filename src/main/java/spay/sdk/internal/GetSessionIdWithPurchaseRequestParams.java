/*
 * Fieldless parameter type whose toString reports both authorization and
 * sessionIdWithPurchaseRequestBody as null.
 */
package spay.sdk.internal;

public final class GetSessionIdWithPurchaseRequestParams {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null, or any object of another class, is unequal. For two instances, the result depends
        // only on A9.o_2.b applied to fixed null pairs, so every pair of instances gets the same
        // answer.
        if (!(obj instanceof GetSessionIdWithPurchaseRequestParams)) {
            return false;
        }
        ((GetSessionIdWithPurchaseRequestParams) obj).getClass();
        if (!A9.o_2.b(null, null)) {
            return false;
        }
        if (!A9.o_2.b(null, null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        return "GetSessionIdWithPurchaseUseCaseRequestParams(authorization=null, sessionIdWithPurchaseRequestBody=null)";
    }
}
