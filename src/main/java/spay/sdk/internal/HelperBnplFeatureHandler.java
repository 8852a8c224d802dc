/*
 * Holds one boolean flag and reports it from getValue, ignoring the request context.
 * processParameter acts only on a HelperBnplEnabledProcessParameter, and receiving one sets the
 * flag to false. Any other argument, including null, is passed to Gf.a_2.a.d with a "Wrong
 * argument: " message and leaves the flag unchanged.
 */
package spay.sdk.internal;

import kotlin.Unit;

public final class HelperBnplFeatureHandler implements FeatureToggle {
    /**
     * Starts false as a Java default, and this class only ever writes false to it, so getValue
     * returns true only if other code sets this public field.
     */
    public boolean isHelperBnplEnabledByConfig;

    /**
     * Stateless marker parameter: all instances are equal, hash to 0 and print value=false.
     */
    public static final class HelperBnplEnabledProcessParameter implements SdkMarker2 {
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HelperBnplEnabledProcessParameter)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 0;
        }

        @Override
        public final String toString() {
            return "HelperBnplEnabledProcessParameter(value=false)";
        }
    }

    @Override
    public final <T> T getValue(RequestContext requestContext) {
        // Unchecked cast: the value is a Boolean, so a caller expecting any other type gets a
        // ClassCastException where the result is assigned.
        return (T) Boolean.valueOf(this.isHelperBnplEnabledByConfig);
    }

    public final String toString() {
        return "HelperBnplFeatureHandlerImpl(isHelperBnplEnabledByConfig=" + this.isHelperBnplEnabledByConfig + ')';
    }

    @Override
    public final void processParameter(SdkMarker2 sdkMarker2) {
        // unit serves as a handled flag; it becomes non-null only when the parameter type matched,
        // and a null value triggers the wrong-argument branch.
        Unit unit = null;
        HelperBnplEnabledProcessParameter parameter = sdkMarker2 instanceof HelperBnplEnabledProcessParameter ? (HelperBnplEnabledProcessParameter) sdkMarker2 : null;
        if (parameter != null) {
            this.isHelperBnplEnabledByConfig = false;
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            Gf.a_2.a.d("Wrong argument: " + sdkMarker2);
        }
    }
}
