/*
 * Holds the authorization value and the BNPL payment plan request body for fetching a plan. Both
 * must be non-null at construction, and the class compares by value over the pair.
 */
package spay.sdk.internal;

import A9.Intrinsics;
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody;

public final class GetPaymentPlanBnplUseCaseRequestParams {
    public final String authorization;
    public final PaymentBnplPlanRequestBody paymentPlanRequest;

    public GetPaymentPlanBnplUseCaseRequestParams(String str, PaymentBnplPlanRequestBody paymentBnplPlanRequestBody) {
        Intrinsics.checkNotNullParameter(str, "authorization");
        Intrinsics.checkNotNullParameter(paymentBnplPlanRequestBody, "paymentPlanBnplRequestBody");
        this.authorization = str;
        this.paymentPlanRequest = paymentBnplPlanRequestBody;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetPaymentPlanBnplUseCaseRequestParams)) {
            return false;
        }
        GetPaymentPlanBnplUseCaseRequestParams getPaymentPlanBnplUseCaseRequestParams = (GetPaymentPlanBnplUseCaseRequestParams) obj;
        return Intrinsics.areEqual(this.authorization, getPaymentPlanBnplUseCaseRequestParams.authorization) && Intrinsics.areEqual(this.paymentPlanRequest, getPaymentPlanBnplUseCaseRequestParams.paymentPlanRequest);
    }

    public final int hashCode() {
        // The hash is the body hash plus 31 times the authorization hash; for example, an
        // authorization hash of 2 and a body hash of 5 give 5 + 62 = 67.
        return this.paymentPlanRequest.hashCode() + (this.authorization.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GetPaymentPlanBnplUseCaseRequestParams(authorization=");
        sb.append(this.authorization);
        // The body is printed under the label paymentPlanBnplRequestBody, the name used in the
        // constructor check, not under the field name paymentPlanRequest.
        sb.append(", paymentPlanBnplRequestBody=");
        sb.append(this.paymentPlanRequest);
        sb.append(')');
        return sb.toString();
    }
}
