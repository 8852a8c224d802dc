/*
 * Navigates with the stored controller. Kind 0 goes to Version and, through NavOptionsInitializer
 * kind 0, pops Splash inclusively from the back stack; any other kind goes to AppSettings with
 * default options.
 */
package ui.splash;

import androidx.navigation.NavController;

import app.settings.AppSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0 {

    public final int kind;

    public final NavController navController;

    public NavigateAction(NavController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Version version = Version.INSTANCE;
                NavOptionsInitializer navOptionsInitializer = new NavOptionsInitializer(0);
                this.navController.navigate(version, navOptionsInitializer);
                break;
            default:
                this.navController.navigate(AppSettings.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
