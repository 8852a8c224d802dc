/*
 * Maps the ordinal of each SIDErrorTypes constant to a small case number for switch statements:
 * TYPE_3 to 1, TYPE_2 to 2, NONE to 3 and TYPE_1 to 4. Any other constant keeps 0.
 */
package app.core;

import sid.sdk.global.models.SIDErrorTypes;

public abstract class SidErrorTypeMapping {
    public static final int[] $SwitchMap$sid$sdk$global$models$SIDErrorTypes;

    static {
        // Sized to the enum's constant count, so every ordinal is a valid index.
        int[] is = new int[SIDErrorTypes.values().length];
        // Each assignment is guarded on its own, so a constant missing at runtime leaves only its
        // own slot at 0 instead of failing class setup.
        try {
            is[SIDErrorTypes.TYPE_3.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SIDErrorTypes.TYPE_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SIDErrorTypes.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[SIDErrorTypes.TYPE_1.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$sid$sdk$global$models$SIDErrorTypes = is;
    }
}
