/*
 * The outcome of a payment. Pending and Success are singletons compared by identity, while Error
 * wraps an ErrorEntity and compares by it.
 */
package spay.sdk.internal;

import spay.sdk.domain.model.response.ErrorEntity;

public abstract class PayResult {

    public static final class Pending extends PayResult {
        public static final Pending INSTANCE = new Pending();
    }

    public static final class Success extends PayResult {
        public static final Success INSTANCE = new Success();
    }

    public static final class Error extends PayResult {
        public final ErrorEntity sPayApiError;

        /**
         * Error equality and hash depend on sPayApiError alone. Two Error objects wrapping equal
         * entities are therefore equal, which also lets ViewState.Pay values built from them
         * compare equal.
         */
        public Error(ErrorEntity sPayApiError) {
            A9.o_2.g(sPayApiError, "sPayApiError");
            this.sPayApiError = sPayApiError;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Error)) {
                return false;
            }
            return A9.o_2.b(this.sPayApiError, ((Error) other).sPayApiError);
        }

        public final int hashCode() {
            return this.sPayApiError.hashCode();
        }

        public final String toString() {
            return "Error(sPayApiError=" + this.sPayApiError + ")";
        }
    }
}
