/*
 * Holds two string values that depend on the configured stand, plus a decryptValue helper that
 * combines the current primary value with its argument through D1.S_2.f. Class initialisation sets
 * default values, then overwrites them with the values for the stand name read from the lazily
 * loaded settings. It also launches a SessionResetJob on the primary scope, so the first use of
 * the class starts that job.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import sid.sdk.global.models.StandName;

public abstract class StringUtils2 {
    public static String primaryValue;
    public static String secondaryValue;
    /**
     * Created with synchronized lazy mode, so the settings are built once even if several threads
     * touch the class at the same time.
     */
    public static final Object configHolder = g1.c_2.m(LazyThreadSafetyMode.SYNCHRONIZED, SdkInstanceProvider.instance);

    static {
        // Defaults that selectValues replaces at once; if the stand is unmapped, class
        // initialisation fails and the class cannot be used.
        StringUtils2.primaryValue = "6148523063484d364c7939705a43357a596d56794c6e4a314c773d3d";
        StringUtils2.secondaryValue = "6148523063484d364c7939705a43357a596d56794c6e4a314c33427962325a706247553d";
        StringUtils2.selectValues(((ElkRepository)((SettingsStore)((Lazy)StringUtils2.configHolder).getValue())).standName);
        // Launched during class loading; it does not wait for the job to finish.
        Ua.f_2.e(((SdkScopes)((Lazy)g1.c_2.m(LazyThreadSafetyMode.SYNCHRONIZED, RepositoryProvider.instance)).getValue()).getPrimaryScope(), null, new SessionResetJob(2, null), 3);
    }

    /**
     * The result depends on the primaryValue at call time, so it follows any later call to
     * selectValues.
     */
    public static String decryptValue(String value) {
        return D1.S_2.f(StringUtils2.primaryValue, value);
    }

    // Replaces both values with the decoded ones that belong to the given stand.
    public static void selectValues(StandName name) {
        // The mapping is indexed by the enum ordinal. Any mapped value outside 1 to 5 reaches the
        // default branch and throws NoWhenBranchMatchedException.
        int[] mapping = WhenMappings.standNameMap;
        String primary;
        switch (mapping[name.ordinal()]) {
            case 1:
                primary = ComposeHelpers.decode("6148523063484d364c7939705a4331705a6e517563324a6c636935796453383d");
                break;
            case 2:
                primary = ComposeHelpers.decode("6148523063484d364c7939705a43317763326b7563324a6c636935796453383d");
                break;
            case 3:
                primary = ComposeHelpers.decode("6148523063484d364c7939705a4331705a6e517563324a6c636935796453383d");
                break;
            case 4:
                primary = ComposeHelpers.decode("6148523063484d364c7939705a43317763326b7563324a6c636935796453383d");
                break;
            case 5:
                primary = ComposeHelpers.decode("6148523063484d364c7939705a43357a596d56794c6e4a314c773d3d");
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // primaryValue is written before the second switch runs. If that switch throws, the two
        // fields end up belonging to different stands.
        StringUtils2.primaryValue = primary;
        String secondary;
        switch (mapping[name.ordinal()]) {
            case 1:
                secondary = ComposeHelpers.decode("6148523063484d364c7939705a4331705a6e517563324a6c6369357964533977636d396d6157786c");
                break;
            case 2:
                secondary = ComposeHelpers.decode("6148523063484d364c7939705a43317763326b7563324a6c6369357964533977636d396d6157786c");
                break;
            case 3:
                secondary = ComposeHelpers.decode("6148523063484d364c7939705a4331705a6e517563324a6c6369357964533977636d396d6157786c");
                break;
            case 4:
                secondary = ComposeHelpers.decode("6148523063484d364c7939705a43317763326b7563324a6c6369357964533977636d396d6157786c");
                break;
            case 5:
                secondary = ComposeHelpers.decode("6148523063484d364c7939705a43357a596d56794c6e4a314c33427962325a706247553d");
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        StringUtils2.secondaryValue = secondary;
    }
}
