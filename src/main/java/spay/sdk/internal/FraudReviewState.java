/*
 * Closed set of outcomes of a fraud-monitoring check: four variants each wrap a non-null
 * FraudMonCheckResult, and Idle is a stateless singleton for having no result. Each wrapping
 * variant compares and hashes by its result alone, but only against the same variant, so callers
 * can branch on the type and read the result from it.
 */
package spay.sdk.internal;

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult;
import kotlin.jvm.internal.Intrinsics;

public abstract class FraudReviewState {

    /**
     * Variant wrapping a check result; equality requires both the same class and an equal result.
     */
    public static final class DenyBlock extends FraudReviewState {
        public final FraudMonCheckResult fraudMonCheckResult;

        public DenyBlock(FraudMonCheckResult fraudMonCheckResult) {
            // Rejects null at construction, so hashCode and toString never see a null result.
            Intrinsics.checkNotNullParameter(fraudMonCheckResult, "fraudMonCheckResult");
            this.fraudMonCheckResult = fraudMonCheckResult;
        }

        @Override
        public int hashCode() {
            // The hash is the result's hash alone, so DenyBlock and Deny built from the same
            // result hash alike yet stay unequal, because each equals accepts only its own class.
            return this.fraudMonCheckResult.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DenyBlock)) {
                return false;
            }
            DenyBlock that = (DenyBlock) other;
            return Intrinsics.areEqual(this.fraudMonCheckResult, that.fraudMonCheckResult);
        }

        @Override
        public String toString() {
            return "DenyBlock(fraudMonCheckResult=" + this.fraudMonCheckResult + ')';
        }
    }

    /**
     * Variant wrapping a check result; it is a distinct type from DenyBlock even when the wrapped
     * result is equal.
     */
    public static final class Deny extends FraudReviewState {
        public final FraudMonCheckResult fraudMonCheckResult;

        public Deny(FraudMonCheckResult fraudMonCheckResult) {
            // Same null rule as the other variants: a missing result fails here rather than later.
            Intrinsics.checkNotNullParameter(fraudMonCheckResult, "fraudMonCheckResult");
            this.fraudMonCheckResult = fraudMonCheckResult;
        }

        @Override
        public int hashCode() {
            return this.fraudMonCheckResult.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Deny)) {
                return false;
            }
            Deny that = (Deny) other;
            return Intrinsics.areEqual(this.fraudMonCheckResult, that.fraudMonCheckResult);
        }

        @Override
        public String toString() {
            return "Deny(fraudMonCheckResult=" + this.fraudMonCheckResult + ')';
        }
    }

    /**
     * Variant wrapping a check result; equal results inside ReviewHint and OtpReview still give
     * unequal objects.
     */
    public static final class ReviewHint extends FraudReviewState {
        public final FraudMonCheckResult fraudMonCheckResult;

        public ReviewHint(FraudMonCheckResult fraudMonCheckResult) {
            Intrinsics.checkNotNullParameter(fraudMonCheckResult, "fraudMonCheckResult");
            this.fraudMonCheckResult = fraudMonCheckResult;
        }

        @Override
        public int hashCode() {
            return this.fraudMonCheckResult.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ReviewHint)) {
                return false;
            }
            ReviewHint that = (ReviewHint) other;
            // Delegates to the result's own equals after the class check above;
            // Intrinsics.areEqual would also treat two nulls as equal, but the constructor rules
            // that case out.
            return Intrinsics.areEqual(this.fraudMonCheckResult, that.fraudMonCheckResult);
        }

        @Override
        public String toString() {
            return "ReviewHint(fraudMonCheckResult=" + this.fraudMonCheckResult + ')';
        }
    }

    /**
     * Variant wrapping a check result, matched by type like its siblings.
     */
    public static final class OtpReview extends FraudReviewState {
        public final FraudMonCheckResult fraudMonCheckResult;

        public OtpReview(FraudMonCheckResult fraudMonCheckResult) {
            Intrinsics.checkNotNullParameter(fraudMonCheckResult, "fraudMonCheckResult");
            this.fraudMonCheckResult = fraudMonCheckResult;
        }

        @Override
        public int hashCode() {
            return this.fraudMonCheckResult.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OtpReview)) {
                // The class is final, so this instanceof check matches exactly OtpReview.
                return false;
            }
            OtpReview that = (OtpReview) other;
            return Intrinsics.areEqual(this.fraudMonCheckResult, that.fraudMonCheckResult);
        }

        @Override
        public String toString() {
            return "OtpReview(fraudMonCheckResult=" + this.fraudMonCheckResult + ')';
        }
    }

    /**
     * Holds no data and keeps Object's identity equality, so compare against INSTANCE rather than
     * building new objects.
     */
    public static final class Idle extends FraudReviewState {
        public static final Idle INSTANCE = new Idle();
    }
}
