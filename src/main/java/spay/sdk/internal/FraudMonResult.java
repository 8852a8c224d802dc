/*
 * Models the outcome of a fraud-monitoring check as a family of modes, each able to carry a
 * FraudMonCheckResult. The base class stores the value and exposes it through
 * getFraudMonCheckResult. DenyBlockMode, DenyMode, ReviewHintMode and OtpReviewMode also keep the
 * same reference in their own field, override the getter to return it, and compare by that value.
 * EmptyMode holds null in its shared EMPTY instance and keeps identity equality. OtpReviewMode is
 * the only mode that rejects a null result.
 */
package spay.sdk.internal;

import kotlin.jvm.internal.Intrinsics;
import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult;

public abstract class FraudMonResult {
    /**
     * Set by every subclass constructor; subclasses with a fraudMonCheckResultParams field store
     * the same reference there, so both reads agree.
     */
    public final FraudMonCheckResult fraudMonCheckResult;

    /**
     * EmptyMode inherits this getter unchanged, so EMPTY returns null; the other four modes
     * override it.
     */
    public FraudMonCheckResult getFraudMonCheckResult() {
        return this.fraudMonCheckResult;
    }

    public FraudMonResult(FraudMonCheckResult fraudMonCheckResult) {
        this.fraudMonCheckResult = fraudMonCheckResult;
    }

    /**
     * Value-like mode: two instances are equal when their results are equal, two null results
     * count as equal, and a null result hashes to 0.
     */
    public static final class DenyBlockMode extends FraudMonResult {
        public final FraudMonCheckResult fraudMonCheckResultParams;

        public DenyBlockMode(FraudMonCheckResult fraudMonCheckResult) {
            super(fraudMonCheckResult);
            this.fraudMonCheckResultParams = fraudMonCheckResult;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DenyBlockMode)) {
                return false;
            }
            // areEqual is null-safe, so a null result on either side does not throw.
            return Intrinsics.areEqual(this.fraudMonCheckResultParams, ((DenyBlockMode) obj).fraudMonCheckResultParams);
        }

        public int hashCode() {
            FraudMonCheckResult fraudMonCheckResult = this.fraudMonCheckResultParams;
            if (fraudMonCheckResult == null) {
                return 0;
            }
            return fraudMonCheckResult.hashCode();
        }

        public String toString() {
            return "DenyBlockMode(fraudMonCheckResultParams=" + this.fraudMonCheckResultParams + ')';
        }

        @Override // spay.sdk.internal.FraudMonResult
        public FraudMonCheckResult getFraudMonCheckResult() {
            return this.fraudMonCheckResultParams;
        }
    }

    /**
     * Same rules as DenyBlockMode, but a DenyMode never equals a DenyBlockMode even with an equal
     * result, because each equals checks for its own class.
     */
    public static final class DenyMode extends FraudMonResult {
        public final FraudMonCheckResult fraudMonCheckResultParams;

        public DenyMode(FraudMonCheckResult fraudMonCheckResult) {
            super(fraudMonCheckResult);
            this.fraudMonCheckResultParams = fraudMonCheckResult;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DenyMode)) {
                return false;
            }
            return Intrinsics.areEqual(this.fraudMonCheckResultParams, ((DenyMode) obj).fraudMonCheckResultParams);
        }

        public int hashCode() {
            FraudMonCheckResult fraudMonCheckResult = this.fraudMonCheckResultParams;
            if (fraudMonCheckResult == null) {
                return 0;
            }
            return fraudMonCheckResult.hashCode();
        }

        public String toString() {
            return "DenyMode(fraudMonCheckResultParams=" + this.fraudMonCheckResultParams + ')';
        }

        @Override // spay.sdk.internal.FraudMonResult
        public FraudMonCheckResult getFraudMonCheckResult() {
            return this.fraudMonCheckResultParams;
        }
    }

    /**
     * Does not override equals or hashCode, so two EmptyMode objects are equal only when they are
     * the same instance; comparisons work by reusing EMPTY.
     */
    public static final class EmptyMode extends FraudMonResult {
        /**
         * Shared instance with no check result.
         */
        public static final EmptyMode EMPTY = new EmptyMode(null);

        public EmptyMode(FraudMonCheckResult fraudMonCheckResult) {
            super(fraudMonCheckResult);
        }
    }

    /**
     * Takes a nullable result and compares it the same way DenyMode does.
     */
    public static final class ReviewHintMode extends FraudMonResult {
        public final FraudMonCheckResult fraudMonCheckResultParams;

        public ReviewHintMode(FraudMonCheckResult fraudMonCheckResult) {
            super(fraudMonCheckResult);
            this.fraudMonCheckResultParams = fraudMonCheckResult;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ReviewHintMode)) {
                return false;
            }
            return Intrinsics.areEqual(this.fraudMonCheckResultParams, ((ReviewHintMode) obj).fraudMonCheckResultParams);
        }

        public int hashCode() {
            FraudMonCheckResult fraudMonCheckResult = this.fraudMonCheckResultParams;
            if (fraudMonCheckResult == null) {
                return 0;
            }
            return fraudMonCheckResult.hashCode();
        }

        public String toString() {
            return "ReviewHintMode(fraudMonCheckResultParams=" + this.fraudMonCheckResultParams + ')';
        }

        @Override // spay.sdk.internal.FraudMonResult
        public FraudMonCheckResult getFraudMonCheckResult() {
            return this.fraudMonCheckResultParams;
        }
    }

    /**
     * The only mode whose result must be non-null.
     */
    public static final class OtpReviewMode extends FraudMonResult {
        public final FraudMonCheckResult fraudMonCheckResultParams;

        public OtpReviewMode(FraudMonCheckResult fraudMonCheckResult) {
            super(fraudMonCheckResult);
            // super has already stored the value, but a null argument throws here before the
            // object is returned, so no OtpReviewMode with a null result escapes.
            Intrinsics.checkNotNullParameter(fraudMonCheckResult, "fraudMonCheckResultParams");
            this.fraudMonCheckResultParams = fraudMonCheckResult;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OtpReviewMode)) {
                return false;
            }
            return Intrinsics.areEqual(this.fraudMonCheckResultParams, ((OtpReviewMode) obj).fraudMonCheckResultParams);
        }

        public int hashCode() {
            // No null branch is needed because the constructor guarantees a value.
            return this.fraudMonCheckResultParams.hashCode();
        }

        public String toString() {
            return "OtpReviewMode(fraudMonCheckResultParams=" + this.fraudMonCheckResultParams + ')';
        }

        @Override // spay.sdk.internal.FraudMonResult
        public FraudMonCheckResult getFraudMonCheckResult() {
            return this.fraudMonCheckResultParams;
        }
    }
}
