/*
 * Maps each StandName constant's ordinal to a case number from 1 to 5 for use by switch
 * statements; ordinals without an entry stay 0.
 */
package app.core;

import sid.sdk.global.models.StandName;

public abstract class StandNameSwitchMap {
    public static final int[] $SwitchMap$sid$sdk$global$models$StandName;

    static {
        int[] map = new int[StandName.values().length];
        // Each NoSuchFieldError is swallowed, so a StandName without that constant leaves its slot
        // at 0 instead of failing class loading.
        try {
            map[StandName.CLOUD_IFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[StandName.CLOUD_PSI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[StandName.ESA_IFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[StandName.ESA_PSI.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[StandName.PROM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$sid$sdk$global$models$StandName = map;
    }
}
