/*
 * Represents a revoke outcome as success or failure, each wrapping a RevokeEffect that callers
 * obtain as a Function0<Unit> through getEffect. Both variants compare and hash by their effect
 * alone and are told apart by type.
 */
package spay.sdk.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Результат отзыва
 * */
public abstract class RevokeResult {
    /**
     * Returns the stored effect for the caller to run; it is only returned here, not invoked.
     */
    public abstract Function0<Unit> getEffect();

    public static final class RevokeSuccess extends spay.sdk.internal.RevokeResult {
        public final RevokeEffect effect;

        /**
         * The effect is stored as given; equals and hashCode dereference it, so it needs to be
         * non-null.
         */
        public RevokeSuccess(RevokeEffect effect) {
            this.effect = effect;
        }

        @Override
        public final Function0<Unit> getEffect() {
            return this.effect;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // The exact type check keeps a RevokeFail with the same effect from equalling this
            // success.
            if (!(other instanceof RevokeSuccess)) return false;
            spay.sdk.internal.RevokeResult.RevokeSuccess other2 = (spay.sdk.internal.RevokeResult.RevokeSuccess) other;
            if (!this.effect.equals(other2.effect)) return false;
            return true;
        }

        @Override
        public String toString() {
            return "RevokeSuccess(effect=" + this.effect + ")";
        }

        @Override
        public int hashCode() {
            return effect.hashCode();
        }
    }

    /**
     * Failure variant shaped like RevokeSuccess; a success and a fail holding the same effect
     * share a hash yet stay unequal.
     */
    public static final class RevokeFail extends spay.sdk.internal.RevokeResult {
        public final RevokeEffect effect;

        public RevokeFail(RevokeEffect effect) {
            this.effect = effect;
        }

        @Override
        public final Function0<Unit> getEffect() {
            return this.effect;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof RevokeFail)) return false;
            spay.sdk.internal.RevokeResult.RevokeFail other2 = (spay.sdk.internal.RevokeResult.RevokeFail) other;
            if (!this.effect.equals(other2.effect)) return false;
            return true;
        }

        @Override
        public String toString() {
            return "RevokeFail(effect=" + this.effect + ")";
        }

        @Override
        public int hashCode() {
            return effect.hashCode();
        }
    }
}
