/*
 * Holds an authorization string and a PayOnlineRequestBody in two public final fields, with
 * equality decided by both fields, a hash code built from both and a string form listing both.
 */
package spay.sdk.internal;

import spay.sdk.domain.model.request.PayOnlineRequestBody;

public final class GetPayOnlineUseCaseRequestParams {
    public final String authorization;

    public final PayOnlineRequestBody payOnlineRequestBody;

    public GetPayOnlineUseCaseRequestParams(String authorization, PayOnlineRequestBody payOnlineRequestBody) {
        // A9.o_2.g is passed only authorization; payOnlineRequestBody is stored without any call
        // on it.
        A9.o_2.g(authorization, "authorization");
        this.authorization = authorization;
        this.payOnlineRequestBody = payOnlineRequestBody;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetPayOnlineUseCaseRequestParams)) {
            return false;
        }
        GetPayOnlineUseCaseRequestParams getPayOnlineUseCaseRequestParams = (GetPayOnlineUseCaseRequestParams) obj;
        return A9.o_2.b(this.authorization, getPayOnlineUseCaseRequestParams.authorization) && A9.o_2.b(this.payOnlineRequestBody, getPayOnlineUseCaseRequestParams.payOnlineRequestBody);
    }

    public final int hashCode() {
        // The hash is the body hash plus 31 times the authorization hash, in int arithmetic that
        // wraps on overflow. For example, hashes 7 and 2 give 7 + 62 = 69.
        return this.payOnlineRequestBody.hashCode() + (this.authorization.hashCode() * 31);
    }

    public final String toString() {
        return "GetPayOnlineUseCaseRequestParams(authorization=" + this.authorization + ", payOnlineRequestBody=" + this.payOnlineRequestBody + ")";
    }
}
