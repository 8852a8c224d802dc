/*
 * Two-argument callback with a single target object. The target is cast to NavController for ids 0
 * to 2 and to ProfileFragment for any other id, so its type must match the id it is paired with or
 * the cast throws ClassCastException. The catalog ids build brand screens from both Strings; the
 * last branch ignores the second argument.
 */
package app.catalog;

import androidx.navigation.NavController;
import app.nav.destination.AuthCode;
import kotlin.Unit;
import app.catalog3.MotoCatalogBrands;
import app.profile.ProfileFragment;
import ru.zennetix.base.Analytics;
import app.router.ScreenRouterKt;
import kotlin.jvm.functions.Function2;

public final class NavigateWithTargetAction implements Function2 {
    public final int actionId;
    public final Object target;

    public NavigateWithTargetAction(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.actionId) {
            case 0:
                String str = (String) obj;
                NavController navController = (NavController) this.target;
                // The first argument goes first and the second goes second; the trailing 5 is
                // passed as is, and the moto branch uses the same layout.
                navController.navigate(new CarCatalogBrands(str, (String) obj2, 5), null, null);
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                String str3 = (String) obj2;
                NavController navController2 = (NavController) this.target;
                // Argument order is reversed here: AuthCode receives the second String before the
                // first.
                navController2.navigate(new AuthCode(str3, str2), null, null);
                return Unit.INSTANCE;
            case 2:
                String str4 = (String) obj;
                NavController navController3 = (NavController) this.target;
                navController3.navigate(new MotoCatalogBrands(str4, (String) obj2, 5), null, null);
                return Unit.INSTANCE;
            default:
                String str5 = (String) obj;
                // Lazily create the analytics singleton before logging
                if (Analytics.getInstance() == null) {
                    Analytics.setInstance(new Analytics());
                }
                // The event is logged before screenRouter shows the vehicle, so the click is
                // recorded even if routing then throws.
                Analytics.logEvent(Analytics.ArchiveEvent.MYCAR_CLICK);
                ScreenRouterKt.screenRouter((ProfileFragment) this.target).showVehicle(str5);
                return Unit.INSTANCE;
        }
    }
}
