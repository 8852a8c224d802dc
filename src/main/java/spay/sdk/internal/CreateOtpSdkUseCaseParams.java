/*
 * Holds the authorization value and the OTP request body used to create an SDK OTP, and compares
 * by value over both fields. A fixed timer of 45000 is not stored, but it is folded into hashCode
 * and printed by toString.
 */
package spay.sdk.internal;

import A9.Intrinsics;
import spay.sdk.domain.model.request.CreateOtpSdkRequestBody;

public final class CreateOtpSdkUseCaseParams {
    public final String authorization;
    public final CreateOtpSdkRequestBody createOtpSdkRequest;

    public CreateOtpSdkUseCaseParams(String str, CreateOtpSdkRequestBody createOtpSdkRequestBody) {
        Intrinsics.checkNotNullParameter(str, "authorization");
        this.authorization = str;
        this.createOtpSdkRequest = createOtpSdkRequestBody;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateOtpSdkUseCaseParams)) {
            return false;
        }
        CreateOtpSdkUseCaseParams createOtpSdkUseCaseParams = (CreateOtpSdkUseCaseParams) obj;
        return Intrinsics.areEqual(this.authorization, createOtpSdkUseCaseParams.authorization) && Intrinsics.areEqual(this.createOtpSdkRequest, createOtpSdkUseCaseParams.createOtpSdkRequest);
    }

    public final int hashCode() {
        // Combines the authorization hash, times 31, with the body hash, multiplies that by 31,
        // then adds Long.hashCode(45000L), which is 45000 because the value fits in 32 bits. That
        // addend is the same for every instance.
        return Long.hashCode(45000L) + ((this.createOtpSdkRequest.hashCode() + (this.authorization.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "CreateOtpSdkUseCaseParams(authorization=" + this.authorization + ", createOtpSdkRequest=" + this.createOtpSdkRequest + ", timerTime=45000)";
    }
}
