/*
 * Action that passes a fixed index, a MutableIntState and five callbacks to
 * BottomNavigation.navigateIfAllowed. Unlike the intent handler, it does no range check on the
 * index.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MenuActionHandler implements Function0 {

    public final int selectedIndex;
    public final Function0 onAlerts;
    public final Function0 onSearch;
    public final Function0 onHome;
    public final Function0 onSettings;
    public final Function0 onProfileUpdate;
    public final androidx.compose.runtime.MutableIntState navController;

    /**
     * The state holder is the second constructor argument but is passed after the index in the
     * call, not after the callbacks.
     */
    public MenuActionHandler(
        int selectedIndex,
        androidx.compose.runtime.MutableIntState navController,
        Function0 onAlerts,
        Function0 onSearch,
        Function0 onHome,
        Function0 onSettings,
        Function0 onProfileUpdate) {
        this.selectedIndex = selectedIndex;
        this.onAlerts = onAlerts;
        this.onSearch = onSearch;
        this.onHome = onHome;
        this.onSettings = onSettings;
        this.onProfileUpdate = onProfileUpdate;
        this.navController = navController;
    }

    public final Object invoke() {
        // The callbacks fill navigateIfAllowed's slots by position, onAlerts first and
        // onProfileUpdate last.
        BottomNavigation.navigateIfAllowed(this.selectedIndex, this.navController, this.onAlerts, this.onSearch, this.onHome, this.onSettings, this.onProfileUpdate);
        return Unit.INSTANCE;
    }
}
