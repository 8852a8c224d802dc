/*
 * Result of a payment-token request in three shapes: Success with the response body, Error with an
 * API error, and ErrorWithBnplEnabled also with an API error. Each compares and hashes by its
 * single payload, and only against the same variant.
 */
package spay.sdk.internal;

import kotlin.jvm.internal.Intrinsics;
import spay.sdk.domain.model.response.ErrorEntity;
import spay.sdk.domain.model.response.paymentToken.successResponse.PaymentTokenResponseBody;

public abstract class PaymentTokenResult {

    /**
     * Plain failure; it is never equal to ErrorWithBnplEnabled, even when both wrap an equal
     * error.
     */
    public static final class Error extends PaymentTokenResult {
        public final ErrorEntity error;

        public Error(ErrorEntity sPayApiError) {
            // Rejects a null error at construction.
            Intrinsics.checkNotNullParameter(sPayApiError, "sPayApiError");
            this.error = sPayApiError;
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Error)) {
                return false;
            }
            Error that = (Error) other;
            return Intrinsics.areEqual(this.error, that.error);
        }

        @Override
        public String toString() {
            return "Error(sPayApiError=" + this.error + ')';
        }
    }

    /**
     * Holds the response body from a successful request.
     */
    public static final class Success extends PaymentTokenResult {
        public final PaymentTokenResponseBody paymentTokenResponseBody;

        public Success(PaymentTokenResponseBody paymentTokenResponseBody) {
            // Stored without a null check, unlike the error variants.
            this.paymentTokenResponseBody = paymentTokenResponseBody;
        }

        @Override
        public int hashCode() {
            return this.paymentTokenResponseBody.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Success)) {
                return false;
            }
            Success that = (Success) other;
            // Intrinsics.areEqual compares with equals and counts two null bodies as equal.
            return Intrinsics.areEqual(this.paymentTokenResponseBody, that.paymentTokenResponseBody);
        }

        @Override
        public String toString() {
            return "Success(paymentTokenResponseBody=" + this.paymentTokenResponseBody + ')';
        }
    }

    /**
     * Failure variant kept apart from Error so callers can tell the two cases apart by type; both
     * carry the same kind of payload.
     */
    public static final class ErrorWithBnplEnabled extends PaymentTokenResult {
        public final ErrorEntity error;

        public ErrorWithBnplEnabled(ErrorEntity sPayApiError) {
            Intrinsics.checkNotNullParameter(sPayApiError, "sPayApiError");
            this.error = sPayApiError;
        }

        @Override
        public int hashCode() {
            // Same hash as an Error wrapping the same error; the two classes differ only in
            // equals.
            return this.error.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ErrorWithBnplEnabled)) {
                return false;
            }
            ErrorWithBnplEnabled that = (ErrorWithBnplEnabled) other;
            return Intrinsics.areEqual(this.error, that.error);
        }

        @Override
        public String toString() {
            return "ErrorWithBnplEnabled(sPayApiError=" + this.error + ')';
        }
    }
}
