/*
 * Immutable value object that pairs an authorization string with an order-id request body, with
 * equality and hashing over both fields, so two instances built from equal inputs compare equal.
 */
package spay.sdk.internal;

import spay.sdk.domain.model.request.AuthWithOrderIdRequestBody;
import kotlin.jvm.internal.Intrinsics;

public final class AuthWithOrderIdParams {
    public final String authorization;
    public final AuthWithOrderIdRequestBody requestBody;

    public AuthWithOrderIdParams(String authorization, AuthWithOrderIdRequestBody authWithOrderIdRequestBody) {
        // Only authorization is null-checked; the request body is stored as given.
        Intrinsics.checkNotNullParameter(authorization, "authorization");
        this.authorization = authorization;
        this.requestBody = authWithOrderIdRequestBody;
    }

    public final int hashCode() {
        // Combines the two hashes as the authorization hash times 31 plus the body hash; with
        // hashes 2 and 5 this gives 2*31+5 = 67.
        return this.requestBody.hashCode() + (this.authorization.hashCode() * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthWithOrderIdParams)) {
            return false;
        }
        AuthWithOrderIdParams authWithOrderIdParams = (AuthWithOrderIdParams) obj;
        return Intrinsics.areEqual(this.authorization, authWithOrderIdParams.authorization) && Intrinsics.areEqual(this.requestBody, authWithOrderIdParams.requestBody);
    }

    public final String toString() {
        // The printed label differs from the class name.
        return "GetAuthWithOrderIdUseCaseRequestParams(authorization=" + this.authorization + ", authWithOrderIdRequestBody=" + this.requestBody + ")";
    }
}
