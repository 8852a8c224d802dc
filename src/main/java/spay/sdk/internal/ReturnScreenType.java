/*
 * Describes which screen to return to: either a helpers screen carrying its BannerState, or an
 * order screen whose mode is fixed to OrderScreenMode.EventC. Each variant's hashCode and toString
 * derive from that mode.
 */
package spay.sdk.internal;

import kotlin.jvm.internal.Intrinsics;

public interface ReturnScreenType {

    /**
     * The mode is checked for null at construction, which hashCode relies on because it
     * dereferences the field directly.
     */
    public static final class ReturnHelpersScreenType implements ReturnScreenType {
        public final BannerState helpersScreenMode;

        public ReturnHelpersScreenType(BannerState helpersScreenMode) {
            Intrinsics.checkNotNullParameter(helpersScreenMode, "helpersScreenMode");
            this.helpersScreenMode = helpersScreenMode;
        }

        /**
         * Two instances are equal exactly when their modes are equal, which keeps equals
         * consistent with hashCode below.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ReturnHelpersScreenType)) {
                return false;
            }
            ReturnHelpersScreenType returnHelpersScreenType = (ReturnHelpersScreenType) obj;
            if (!Intrinsics.areEqual(this.helpersScreenMode, returnHelpersScreenType.helpersScreenMode)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.helpersScreenMode.hashCode();
        }

        @Override
        public final String toString() {
            return "ReturnHelpersScreenType(helpersScreenMode=" + this.helpersScreenMode + ")";
        }
    }

    /**
     * Holds no state: its hash and text come from the OrderScreenMode.EventC singleton, so every
     * instance hashes alike and prints "ReturnOrderScreenType(orderScreenMode=" followed by that
     * singleton's text.
     */
    public static final class ReturnOrderScreenType implements ReturnScreenType {

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ReturnOrderScreenType)) {
                return false;
            }
            ReturnOrderScreenType returnOrderScreenType = (ReturnOrderScreenType) obj;
            OrderScreenMode.EventC orderScreenMode = OrderScreenMode.EventC.INSTANCE;
            returnOrderScreenType.getClass();
            if (!orderScreenMode.equals(orderScreenMode)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return OrderScreenMode.EventC.INSTANCE.hashCode();
        }

        @Override
        public final String toString() {
            return "ReturnOrderScreenType(orderScreenMode=" + OrderScreenMode.EventC.INSTANCE + ")";
        }
    }
}
