/*
 * Pairs an authorization string with a session-with-order request body. Equality, hash and a
 * labelled toString all cover both fields.
 */
package spay.sdk.internal;

import A9.Intrinsics;
import spay.sdk.domain.model.request.SessionIdWithOrderIdRequestBody;

public final class SessionIdWithOrderIdParams {
    public final String authorization;
    public final SessionIdWithOrderIdRequestBody requestBody;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SessionIdWithOrderIdParams)) {
                return false;
            }
            SessionIdWithOrderIdParams sessionIdWithOrderIdParams = (SessionIdWithOrderIdParams) obj;
            if (!Intrinsics.areEqual(this.authorization, sessionIdWithOrderIdParams.authorization) || !Intrinsics.areEqual(this.requestBody, sessionIdWithOrderIdParams.requestBody)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is authorization*31 + request-body hash, from the same fields equals compares.
        return this.requestBody.hashCode() + (this.authorization.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The printed label is GetSessionIdWithOrderIdUseCaseRequestParams rather than the class
        // name.
        return "GetSessionIdWithOrderIdUseCaseRequestParams(authorization=" + this.authorization + ", sessionIdWithOrderIdRequestBody="
                + this.requestBody + ")";
    }

    /**
     * Only authorization goes through the not-null check; the body is stored as given.
     */
    public SessionIdWithOrderIdParams(String str, SessionIdWithOrderIdRequestBody sessionIdWithOrderIdRequestBody) {
        Intrinsics.checkNotNullParameter(str, "authorization");
        this.authorization = str;
        this.requestBody = sessionIdWithOrderIdRequestBody;
    }
}
