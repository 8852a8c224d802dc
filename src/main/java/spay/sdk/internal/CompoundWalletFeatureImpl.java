/*
 * A feature toggle for the compound wallet whose evaluate always returns Boolean.TRUE, as its
 * toString states. validate accepts only a CompoundWalletEnabledProcessParameter. Any other
 * marker, null included, is passed to Gf.a_2.a.d with the text "Wrong argument: " and nothing is
 * thrown. The nested parameter holds no state.
 */
package spay.sdk.internal;

import m9.Unit;

public final class CompoundWalletFeatureImpl implements FeatureToggle {
    @Override // spay.sdk.internal.FeatureToggle
    public final void validate(SdkMarker2 sdkMarker) {
        Object unit;
        CompoundWalletEnabledProcessParameter compoundWalletEnabledProcessParameter = sdkMarker instanceof CompoundWalletEnabledProcessParameter ? (CompoundWalletEnabledProcessParameter) sdkMarker : null;
        if (compoundWalletEnabledProcessParameter != null) {
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit is null exactly when the marker is not the expected type; for example, passing null
        // produces the message "Wrong argument: null".
        if (unit == null) {
            Gf.a_2.a.d("Wrong argument: " + sdkMarker);
        }
    }

    @Override // spay.sdk.internal.FeatureToggle
    public final <T> T evaluate(RequestContext requestContext) {
        return (T) Boolean.TRUE;
    }

    public final String toString() {
        return "CompoundWalletFeatureImpl(isCompoundWalletEnabledByConfig=true)";
    }

    public static final class CompoundWalletEnabledProcessParameter implements SdkMarker2 {
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CompoundWalletEnabledProcessParameter)) {
                return false;
            }
            ((CompoundWalletEnabledProcessParameter) obj).getClass();
            // Any two instances are equal because the class has no fields; hashCode is fixed at 1
            // to match.
            return true;
        }

        public final int hashCode() {
            return 1;
        }

        public final String toString() {
            return "CompoundWalletEnabledProcessParameter(value=true)";
        }
    }
}
