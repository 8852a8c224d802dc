/*
 * A value object with four final fields holding what an OTP confirmation needs: an authorization
 * string, the request body, the phone number and a timer value. equals and hashCode cover all four
 * fields, so instances built from equal parts compare equal.
 */
package spay.sdk.internal;

import spay.sdk.domain.model.request.ConfirmOtpRequestBody;

public final class ConfirmOtpUseCaseParams {
    public final String authorization;
    public final ConfirmOtpRequestBody confirmOtpRequest;
    public final String mobilePhone;
    public final long timerTime;

    public ConfirmOtpUseCaseParams(String authorization, ConfirmOtpRequestBody confirmOtpRequest, String mobilePhone, long j) {
        A9.o_2.g(authorization, "authorization");
        A9.o_2.g(mobilePhone, "mobilePhone");
        this.authorization = authorization;
        this.confirmOtpRequest = confirmOtpRequest;
        this.mobilePhone = mobilePhone;
        this.timerTime = j;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfirmOtpUseCaseParams)) {
            return false;
        }
        ConfirmOtpUseCaseParams confirmOtpUseCaseParams = (ConfirmOtpUseCaseParams) other;
        return A9.o_2.b(this.authorization, confirmOtpUseCaseParams.authorization) && A9.o_2.b(this.confirmOtpRequest, confirmOtpUseCaseParams.confirmOtpRequest) && A9.o_2.b(this.mobilePhone, confirmOtpUseCaseParams.mobilePhone) && this.timerTime == confirmOtpUseCaseParams.timerTime;
    }

    public final int hashCode() {
        // Fields are combined in the order authorization, body, phone, timer. Example: an
        // authorization hash of 2 and a body hash of 5 give (2*31+5)*31 = 2077. J1.j_2.i merges
        // that with mobilePhone, and Long.hashCode(60000) then adds 60000.
        return Long.hashCode(this.timerTime) + J1.j_2.i(this.mobilePhone, (this.confirmOtpRequest.hashCode() + (this.authorization.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return H.B_2.h(new StringBuilder("ConfirmOtpCodeUseCaseRequestParams(authorization=").append(this.authorization).append(", confirmOtpRequest=").append(this.confirmOtpRequest).append(", mobilePhone=").append(this.mobilePhone).append(", timerTime="), this.timerTime, ')');
    }
}
