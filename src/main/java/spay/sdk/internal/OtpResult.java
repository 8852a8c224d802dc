/*
 * Models the outcomes of creating and confirming a one-time code as final subclasses of one
 * abstract type, each a value object with field-based equals, hashCode and toString. The CreateOtp
 * variants and ConfirmSuccess pass the phone up to the base field, while the other Confirm
 * variants leave the base phone null and keep any phone only in their own phoneNumber. Every
 * CreateOtp constructor rejects a null phone; Confirm constructors do not check. Callers tell
 * outcomes apart by type, because variants with the same fields never compare equal across
 * classes.
 */
package spay.sdk.internal;

import kotlin.jvm.internal.Intrinsics;
import parsing.MetricFormatter;

/**
 * Результат работы OTP.
 * */
public abstract class OtpResult {

    /**
     * Shared phone value; it is null for every Confirm variant except ConfirmSuccess, so read
     * phoneNumber on a concrete variant, where it exists, when the phone is needed.
     */
    public final String phone;

    public OtpResult(String phone) {
        this.phone = phone;
    }

    /**
     * Successful code creation; its only compared state is phoneNumber, which holds the same
     * string as the base phone.
     */
    public static final class CreateOtpSuccess extends spay.sdk.internal.OtpResult {

        public final String phoneNumber;

        public CreateOtpSuccess(String phone) {
            super(phone);
            // Throws on a null phone after super(phone) has already stored it; the exception
            // leaves the constructor, so no instance is returned.
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.phoneNumber = phone;
        }

        /**
         * Only phoneNumber is compared; the base phone field is not, though here both hold the
         * same string.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CreateOtpSuccess)) return false;
            spay.sdk.internal.OtpResult.CreateOtpSuccess other2 = (spay.sdk.internal.OtpResult.CreateOtpSuccess) other;
            if (!Intrinsics.areEqual(this.phoneNumber, other2.phoneNumber)) return false;
            return true;
        }

        /**
         * The prefix with the class name is built here; the phone and the closing parenthesis are
         * handed to MetricFormatter.appendAndBuild.
         */
        @Override
        public String toString() {
            return MetricFormatter.appendAndBuild(new StringBuilder("CreateOtpSuccess(phone="), this.phoneNumber, ')');
        }

        /**
         * Returns the phone's own hash, consistent with equals comparing only phoneNumber.
         */
        @Override
        public int hashCode() {
            return phoneNumber.hashCode();
        }
    }

    /**
     * Create-stage validation failure carrying a ShareContent description alongside the phone.
     */
    public static final class CreateOtpValidationError extends spay.sdk.internal.OtpResult {

        public final ShareContent description;

        public final String phoneNumber;

        /**
         * Only phone is checked; description is stored as given.
         */
        public CreateOtpValidationError(ShareContent description, String phone) {
            super(phone);
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.description = description;
            this.phoneNumber = phone;
        }

        /**
         * Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals, so both
         * description and phoneNumber must match for two instances to be equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CreateOtpValidationError)) return false;
            spay.sdk.internal.OtpResult.CreateOtpValidationError other2 = (spay.sdk.internal.OtpResult.CreateOtpValidationError) other;
            if (!Intrinsics.areEqual(this.description, other2.description)) return false;
            if (!Intrinsics.areEqual(this.phoneNumber, other2.phoneNumber)) return false;
            return true;
        }

        /**
         * Unlike its siblings, this builds the description part by string concatenation rather
         * than append; the output has the same shape.
         */
        @Override
        public String toString() {
            return MetricFormatter.appendAndBuild(new StringBuilder("CreateOtpValidationError(description="
                + this.description + ", phone="), this.phoneNumber, ')');
        }

        /**
         * Combines the two field hashes as phone + 31 * description: with a description hash of 1
         * and a phone hash of 10 the result is 41, while swapping them gives 1 + 310 = 311, so
         * field order matters; large values wrap in int arithmetic.
         */
        @Override
        public int hashCode() {
            return phoneNumber.hashCode() + (description.hashCode() * 31);
        }
    }

    /**
     * Create-stage system or internal failure; same fields and rules as the validation error, but
     * a different type, so the two never compare equal.
     */
    public static final class CreateOtpSystemOrInternalError extends spay.sdk.internal.OtpResult {

        public final ShareContent description;

        public final String phoneNumber;

        public CreateOtpSystemOrInternalError(ShareContent description, String phone) {
            super(phone);
            // A null phone throws here, after the base field has been set.
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.description = description;
            this.phoneNumber = phone;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // The instanceof check against this final class means a CreateOtpValidationError with
            // identical fields is not equal to this one.
            if (!(other instanceof CreateOtpSystemOrInternalError)) return false;
            spay.sdk.internal.OtpResult.CreateOtpSystemOrInternalError other2 = (spay.sdk.internal.OtpResult.CreateOtpSystemOrInternalError) other;
            if (!Intrinsics.areEqual(this.description, other2.description)) return false;
            if (!Intrinsics.areEqual(this.phoneNumber, other2.phoneNumber)) return false;
            return true;
        }

        @Override
        public String toString() {
            // The description is appended directly, then the phone and ')' go to
            // MetricFormatter.appendAndBuild.
            return MetricFormatter.appendAndBuild(new StringBuilder("CreateOtpSystemOrInternalError"
                    + "(description=").append(this.description).append(", phone="), this.phoneNumber, ')');
        }

        @Override
        public int hashCode() {
            // Same formula as the other described variants, so instances of different classes with
            // equal fields also share a hash, which is allowed because equals still tells them
            // apart.
            return phoneNumber.hashCode() + (description.hashCode() * 31);
        }
    }

    /**
     * Create-stage outcome for exhausted attempts, holding a description and the phone.
     */
    public static final class CreateOtpAttemptsExhausted extends spay.sdk.internal.OtpResult {

        public final ShareContent description;

        public final String phoneNumber;

        public CreateOtpAttemptsExhausted(ShareContent description, String phone) {
            super(phone);
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.description = description;
            this.phoneNumber = phone;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // Compares description first, then phoneNumber; the first mismatch returns false.
            if (!(other instanceof CreateOtpAttemptsExhausted)) return false;
            spay.sdk.internal.OtpResult.CreateOtpAttemptsExhausted other2 = (spay.sdk.internal.OtpResult.CreateOtpAttemptsExhausted) other;
            if (!Intrinsics.areEqual(this.description, other2.description)) return false;
            if (!Intrinsics.areEqual(this.phoneNumber, other2.phoneNumber)) return false;
            return true;
        }

        @Override
        public String toString() {
            return MetricFormatter.appendAndBuild(new StringBuilder("CreateOtpAttemptsExhausted"
                + "(description=").append(this.description).append(", phone="), this.phoneNumber, ')');
        }

        /**
         * Example: description hash 3 and phone hash 7 give 7 + 93 = 100.
         */
        @Override
        public int hashCode() {
            return phoneNumber.hashCode() + (description.hashCode() * 31);
        }
    }

    /**
     * Create-stage timeout outcome with a description and the phone.
     */
    public static final class CreateOtpTimeoutError extends spay.sdk.internal.OtpResult {

        public final ShareContent description;

        public final String phoneNumber;

        public CreateOtpTimeoutError(ShareContent description, String phone) {
            super(phone);
            // Rejects a null phone like every CreateOtp constructor.
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.description = description;
            this.phoneNumber = phone;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CreateOtpTimeoutError)) return false;
            spay.sdk.internal.OtpResult.CreateOtpTimeoutError other2 = (spay.sdk.internal.OtpResult.CreateOtpTimeoutError) other;
            if (!Intrinsics.areEqual(this.description, other2.description)) return false;
            if (!Intrinsics.areEqual(this.phoneNumber, other2.phoneNumber)) return false;
            return true;
        }
        /**
         * Text lists description before phone, matching the constructor's parameter order.
         */
        @Override
        public String toString() {
            return MetricFormatter.appendAndBuild(new StringBuilder("CreateOtpTimeoutError(description=").append(this.description).append(", phone="), this.phoneNumber, ')');
        }

        @Override
        public int hashCode() {
            return phoneNumber.hashCode() + (description.hashCode() * 31);
        }
    }

    /**
     * Create-stage error for an order that was not found, with description and phone.
     */
    public static final class CreateOtpOrderNotFoundError extends spay.sdk.internal.OtpResult {

        public final ShareContent description;

        public final String phoneNumber;

        /**
         * The base phone and phoneNumber receive the same reference, so they cannot differ for
         * this variant.
         */
        public CreateOtpOrderNotFoundError(ShareContent description, String phone) {
            super(phone);
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.description = description;
            this.phoneNumber = phone;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CreateOtpOrderNotFoundError)) return false;
            spay.sdk.internal.OtpResult.CreateOtpOrderNotFoundError other2 = (spay.sdk.internal.OtpResult.CreateOtpOrderNotFoundError) other;
            if (!Intrinsics.areEqual(this.description, other2.description)) return false;
            if (!Intrinsics.areEqual(this.phoneNumber, other2.phoneNumber)) return false;
            return true;
        }

        @Override
        public String toString() {
            return MetricFormatter.appendAndBuild(new StringBuilder("CreateOtpOrderNotFoundError(description=").append(this.description).append(", phone="), this.phoneNumber, ')');
        }

        /**
         * Int overflow wraps silently; the formula still yields the same value for equal fields.
         */
        @Override
        public int hashCode() {
            return phoneNumber.hashCode() + (description.hashCode() * 31);
        }
    }

    /**
     * Create-stage error for a missing bundle, with description and phone.
     */
    public static final class CreateOtpBundleNotFoundError extends spay.sdk.internal.OtpResult {

        public final ShareContent description;

        public final String phoneNumber;

        public CreateOtpBundleNotFoundError(ShareContent description, String phone) {
            super(phone);
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.description = description;
            this.phoneNumber = phone;
        }

        /**
         * Shortcut for the same reference, then the type and field checks.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CreateOtpBundleNotFoundError)) return false;
            spay.sdk.internal.OtpResult.CreateOtpBundleNotFoundError other2 = (spay.sdk.internal.OtpResult.CreateOtpBundleNotFoundError) other;
            if (!Intrinsics.areEqual(this.description, other2.description)) return false;
            if (!Intrinsics.areEqual(this.phoneNumber, other2.phoneNumber)) return false;
            return true;
        }

        @Override
        public String toString() {
            return MetricFormatter.appendAndBuild(new StringBuilder("CreateOtpBundleNotFoundError"
                    + "(description=").append(this.description).append(", phone="), this.phoneNumber, ')');
        }

        @Override
        public int hashCode() {
            return phoneNumber.hashCode() + (description.hashCode() * 31);
        }
    }

    /**
     * Create-stage outcome for a bundle in the wrong state; last of the CreateOtp variants, all of
     * which check phone for null.
     */
    public static final class CreateOtpWrongBundleState extends spay.sdk.internal.OtpResult {

        public final ShareContent description;

        public final String phoneNumber;

        public CreateOtpWrongBundleState(ShareContent description, String phone) {
            super(phone);
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.description = description;
            this.phoneNumber = phone;
        }

        /**
         * Two instances built from equal descriptions and equal phone strings compare equal even
         * when they are distinct objects.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CreateOtpWrongBundleState)) return false;
            spay.sdk.internal.OtpResult.CreateOtpWrongBundleState other2 = (spay.sdk.internal.OtpResult.CreateOtpWrongBundleState) other;
            if (!Intrinsics.areEqual(this.description, other2.description)) return false;
            if (!Intrinsics.areEqual(this.phoneNumber, other2.phoneNumber)) return false;
            return true;
        }

        @Override
        public String toString() {
            return MetricFormatter.appendAndBuild(new StringBuilder("CreateOtpWrongBundleState(description=").append(this.description).append(", phone="), this.phoneNumber, ')');
        }

        @Override
        public int hashCode() {
            return phoneNumber.hashCode() + (description.hashCode() * 31);
        }
    }

    /**
     * Confirm-stage outcome for exhausted attempts; unlike CreateOtpAttemptsExhausted, it passes
     * null to the base and keeps the phone only in phoneNumber.
     */
    public static final class ConfirmAttemptsExhausted extends spay.sdk.internal.OtpResult {

        public final ShareContent description;

        public final String phoneNumber;

        /**
         * Neither argument is checked, so phone may be null here.
         */
        public ConfirmAttemptsExhausted(ShareContent description, String phone) {
            super(null);
            this.description = description;
            this.phoneNumber = phone;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ConfirmAttemptsExhausted)) return false;
            spay.sdk.internal.OtpResult.ConfirmAttemptsExhausted other2 = (spay.sdk.internal.OtpResult.ConfirmAttemptsExhausted) other;
            if (!Intrinsics.areEqual(this.description, other2.description)) return false;
            // Intrinsics.areEqual lets two instances with a null phoneNumber still compare equal.
            if (!Intrinsics.areEqual(this.phoneNumber, other2.phoneNumber)) return false;
            return true;
        }

        @Override
        public String toString() {
            return MetricFormatter.appendAndBuild(new StringBuilder("ConfirmAttemptsExhausted(description=").append(this.description).append(", phone="), this.phoneNumber, ')');
        }

        @Override
        public int hashCode() {
            return phoneNumber.hashCode() + (description.hashCode() * 31);
        }
    }

    /**
     * Successful confirmation; the only Confirm variant that passes the phone up to the base
     * field.
     */
    public static final class ConfirmSuccess extends spay.sdk.internal.OtpResult {

        public final String phoneNumber;

        /**
         * No null check on phone here, in contrast to CreateOtpSuccess.
         */
        public ConfirmSuccess(String phone) {
            super(phone);
            this.phoneNumber = phone;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ConfirmSuccess)) return false;
            spay.sdk.internal.OtpResult.ConfirmSuccess other2 = (spay.sdk.internal.OtpResult.ConfirmSuccess) other;
            if (!Intrinsics.areEqual(this.phoneNumber, other2.phoneNumber)) return false;
            return true;
        }

        @Override
        public String toString() {
            return MetricFormatter.appendAndBuild(new StringBuilder("ConfirmSuccess(phone="), this.phoneNumber, ')');
        }

        /**
         * The hash is the phone's hash alone, matching equals, which compares only phoneNumber.
         */
        @Override
        public int hashCode() {
            return phoneNumber.hashCode();
        }
    }

    /**
     * Confirm-stage validation failure with only a description; the base phone is null and there
     * is no phoneNumber field.
     */
    public static final class ConfirmValidationError extends spay.sdk.internal.OtpResult {

        public final ShareContent description;

        public ConfirmValidationError(ShareContent description) {
            super(null);
            this.description = description;
        }

        /**
         * Equality rests on description alone.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ConfirmValidationError)) return false;
            spay.sdk.internal.OtpResult.ConfirmValidationError other2 = (spay.sdk.internal.OtpResult.ConfirmValidationError) other;
            if (!Intrinsics.areEqual(this.description, other2.description)) return false;
            return true;
        }

        /**
         * String concatenation renders a null description as the text null.
         */
        @Override
        public String toString() {
            return "ConfirmValidationError(description=" + this.description + ")";
        }

        /**
         * Returns the description's hash unchanged, with no 31 multiplier since there is a single
         * field.
         */
        @Override
        public int hashCode() {
            return description.hashCode();
        }
    }

    /**
     * Confirm-stage system or internal failure, shaped like ConfirmValidationError but a separate
     * type, so the two are never equal even with the same description.
     */
    public static final class ConfirmSystemOrInternalError extends spay.sdk.internal.OtpResult {

        public final ShareContent description;

        public ConfirmSystemOrInternalError(ShareContent description) {
            super(null);
            this.description = description;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ConfirmSystemOrInternalError)) return false;
            spay.sdk.internal.OtpResult.ConfirmSystemOrInternalError other2 = (spay.sdk.internal.OtpResult.ConfirmSystemOrInternalError) other;
            if (!Intrinsics.areEqual(this.description, other2.description)) return false;
            return true;
        }

        @Override
        public String toString() {
            return "ConfirmSystemOrInternalError(description=" + this.description + ")";
        }

        @Override
        public int hashCode() {
            return description.hashCode();
        }
    }

    /**
     * Confirm-stage outcome for an expired code, with description and phone; the base phone is
     * null.
     */
    public static final class ConfirmCodeLifetimeExpired extends spay.sdk.internal.OtpResult {

        public final ShareContent description;

        public final String phoneNumber;

        /**
         * Arguments are stored as given, without null checks.
         */
        public ConfirmCodeLifetimeExpired(ShareContent description, String phone) {
            super(null);
            this.description = description;
            this.phoneNumber = phone;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ConfirmCodeLifetimeExpired)) return false;
            spay.sdk.internal.OtpResult.ConfirmCodeLifetimeExpired other2 = (spay.sdk.internal.OtpResult.ConfirmCodeLifetimeExpired) other;
            if (!Intrinsics.areEqual(this.description, other2.description)) return false;
            if (!Intrinsics.areEqual(this.phoneNumber, other2.phoneNumber)) return false;
            return true;
        }

        @Override
        public String toString() {
            // The description is joined into the prefix by concatenation; the phone and ')' are
            // passed to MetricFormatter.appendAndBuild.
            return MetricFormatter.appendAndBuild(new StringBuilder("ConfirmCodeLifetimeExpired(description=" + this.description + ", phone="), this.phoneNumber, ')');
        }

        @Override
        public int hashCode() {
            return phoneNumber.hashCode() + (description.hashCode() * 31);
        }
    }

    /**
     * Confirm-stage outcome for a wrong code, with description and phone; the base phone is null.
     */
    public static final class ConfirmWrongCode extends spay.sdk.internal.OtpResult {

        public final ShareContent description;

        public final String phoneNumber;

        public ConfirmWrongCode(ShareContent description, String phone) {
            super(null);
            this.description = description;
            this.phoneNumber = phone;
        }

        /**
         * Both fields must match; a ConfirmCodeLifetimeExpired with identical fields is still not
         * equal because of the exact type check.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ConfirmWrongCode)) return false;
            spay.sdk.internal.OtpResult.ConfirmWrongCode other2 = (spay.sdk.internal.OtpResult.ConfirmWrongCode) other;
            if (!Intrinsics.areEqual(this.description, other2.description)) return false;
            if (!Intrinsics.areEqual(this.phoneNumber, other2.phoneNumber)) return false;
            return true;
        }

        @Override
        public String toString() {
            return MetricFormatter.appendAndBuild(new StringBuilder("ConfirmWrongCode(description=").append(this.description).append(", phone="), this.phoneNumber, ')');
        }

        /**
         * Example: description hash 2 and phone hash 5 give 5 + 62 = 67.
         */
        @Override
        public int hashCode() {
            return phoneNumber.hashCode() + (description.hashCode() * 31);
        }
    }
}
