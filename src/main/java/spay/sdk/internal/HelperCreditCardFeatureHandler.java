/*
 * Feature toggle for the credit-card helper: set accepts only a HelperCreditCardEnabledParameter,
 * which switches the flag off, and get returns the current flag. Any other parameter is logged and
 * leaves the flag untouched.
 */
package spay.sdk.internal;

import Gf.Logger2;
import kotlin.Unit;

public final class HelperCreditCardFeatureHandler implements FeatureToggle {
    /**
     * Starts as false, and set only ever writes false to it.
     */
    public boolean isHelperCreditCardEnabled;

    @Override
    public final void set(SdkMarker2 sdkProcessParameter) {
        // Stays null unless the parameter matched, marking whether the argument was handled.
        Unit unit = null;
        HelperCreditCardEnabledParameter creditCardProcessParameter = 
                sdkProcessParameter instanceof HelperCreditCardEnabledParameter ? 
                        (HelperCreditCardEnabledParameter) sdkProcessParameter : null;
        
        if (creditCardProcessParameter != null) {
            // the parameter always carries false
            this.isHelperCreditCardEnabled = false;
            unit = Unit.INSTANCE;
        }
        
        if (unit == null) {
            // Reached for null or any other parameter type; the flag keeps its previous value.
            Logger2.INSTANCE.d("Wrong argument: " + sdkProcessParameter);
        }
    }

    @Override
    public final <T> T get(ResultCallback resultCallback) {
        // The callback is ignored; the Boolean is cast unchecked to T, so a caller expecting
        // another type fails only where it uses the value.
        return (T) Boolean.valueOf(this.isHelperCreditCardEnabled);
    }

    @Override
    public final String toString() {
        return "HelperCreditCardFeatureHandlerImpl(isHelperCreditCardEnabledByConfig=" + 
               this.isHelperCreditCardEnabled + ')';
    }

    /**
     * Parameter with no fields: every instance equals every other, and all hash to 0.
     */
    public static final class HelperCreditCardEnabledParameter implements SdkMarker2 {

        @Override
        public final String toString() {
            return "HelperCreditCardEnabledProcessParameter(value=false)";
        }

        @Override
        public final int hashCode() {
            return 0;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof HelperCreditCardEnabledParameter)) {
                return false;
            }
            return true;
        }
    }
}
