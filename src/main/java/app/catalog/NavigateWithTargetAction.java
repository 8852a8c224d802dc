package app.catalog;

import S3.NavController;
import app.nav.destination.AuthCode;
import m9.Unit;
import app.catalog3.MotoCatalogBrands;
import app.profile.ProfileFragment;
import ru.zennetix.base.Analytics;
import z9.Function2;

/**
 * The type of target depends on actionId: ids 0 to 2 cast it to NavController, and any other id
 * casts it to ProfileFragment. A mismatched pair only fails, with ClassCastException, when invoke
 * runs.
 */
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
                NavController.s(navController, new CarCatalogBrands(str, (String) obj2), null, 6);
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                String str3 = (String) obj2;
                NavController navController2 = (NavController) this.target;
                // The order is swapped here: AuthCode gets the second argument first and the first
                // argument second.
                NavController.s(navController2, new AuthCode(str3, str2), null, 6);
                return Unit.INSTANCE;
            case 2:
                String str4 = (String) obj;
                NavController navController3 = (NavController) this.target;
                NavController.s(navController3, new MotoCatalogBrands(str4, (String) obj2), null, 6);
                return Unit.INSTANCE;
            default:
                // Only the first argument is used in this branch; the second is ignored.
                String str5 = (String) obj;
                // Lazily create the analytics singleton before logging
                if (Analytics.instance == null) {
                    Analytics.instance = new Analytics();
                }
                // The event is logged before the call on the fragment, so it is sent even if that
                // call throws.
                Analytics.logEvent(Analytics.ArchiveEvent.MYCAR_CLICK);
                B6.a_2.z((ProfileFragment) this.target).E0(str5);
                return Unit.INSTANCE;
        }
    }
}
