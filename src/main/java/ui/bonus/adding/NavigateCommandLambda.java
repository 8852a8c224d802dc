/*
 * Runs one navigation command against a held NavController, chosen by $$fenotypeClassCode. Codes 0
 * through 4 each make a single call with a destination object, a route string or navigation
 * options from NavigationConfigLambda(0). The default branch finds the ProfileSettings entry on
 * the back stack, hands it to EmployeeListRepository, and then calls the controller with the route
 * id. It throws IllegalArgumentException if the destination is missing from the graph or from the
 * back stack.
 */
package ui.bonus.adding;
import androidx.navigation.NavController;
import androidx.navigation.NavBackStackEntry;

import java.util.List;
import java.util.ListIterator;

import ru.zennetix.ui.pincode.update.EnterPinCodeMode;

import app.common.EmployeeListRepository;
import app.profile.settings.ProfileSettings;
import app.settings.EnterPinCode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class NavigateCommandLambda implements Function0 {
    public final int $$fenotypeClassCode;
    public final NavController navController;

    public NavigateCommandLambda(NavController navController, int i) {
        this.$$fenotypeClassCode = i;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (this.$$fenotypeClassCode) {
            case 0:
                // NavigationConfigLambda with code 0 is the branch that fills the options builder
                // with the AddBonus class.
                this.navController.p(AddBonusFeedback.INSTANCE, new NavigationConfigLambda(0));
                return Unit.INSTANCE;
            case 1:
                NavController.t(this.navController, "spares/request", null, 6);
                return Unit.INSTANCE;
            case 2:
                NavController.w(this.navController, "main");
                return Unit.INSTANCE;
            case 3:
                NavController navController2 = this.navController;
                // The entry from l may be null, and then the repository call is skipped. u is
                // called in both cases.
                NavBackStackEntry previousBackStackEntry = navController2.l();
                if (previousBackStackEntry != null) {
                    EmployeeListRepository.popBackStack(previousBackStackEntry, true);
                }
                navController2.u();
                return Unit.INSTANCE;
            case 4:
                // The PIN entry destination is built in BIOMETRIC mode.
                NavController.s(this.navController, new EnterPinCode(EnterPinCodeMode.BIOMETRIC), null, 6);
                return Unit.INSTANCE;
            default:
                // The route id is derived from the ProfileSettings serializer. It is computed
                // again below from the same serializer, so both checks use the same value.
                int routeId = U3.k.b(ProfileSettings.Companion.serializer());
                NavController navController22 = this.navController;
                // The graph lookup must succeed before the back stack is searched. A null result
                // stops here with an exception that names the class and the graph.
                if (NavController.e(navController22.j(), routeId, true, null) == null) {
                    throw new IllegalArgumentException(("Destination with route " + Reflection.getOrCreateKotlinClass(ProfileSettings.class).getSimpleName() + " cannot be found in navigation graph " + navController22.j()).toString());
                }
                // Search the back stack from the top for the last entry with this route.
                List backStack = (List) navController22.i.a.getValue();
                ListIterator iterator = backStack.listIterator(backStack.size());
                do {
                    // If the bottom of the stack is reached without a match, obj is left null, and
                    // the check below turns that into an exception.
                    if (!iterator.hasPrevious()) {
                        obj = null;
                        break;
                    }
                    obj = iterator.previous();
                } while (((NavBackStackEntry) obj).b.f != routeId);
                NavBackStackEntry backStackEntry = (NavBackStackEntry) obj;
                if (backStackEntry == null) {
                    throw new IllegalArgumentException(("No destination with route " + Reflection.getOrCreateKotlinClass(ProfileSettings.class).getSimpleName() + " is on the NavController's back stack. The current destination is " + navController22.i()).toString());
                }
                // The found entry is handed to the repository with true before the controller is
                // called with the route id.
                EmployeeListRepository.popBackStack(backStackEntry, true);
                // The id is recomputed and the graph is checked again with identical logic before
                // v is called with false.
                int routeId2 = U3.k.b(ProfileSettings.Companion.serializer());
                if (NavController.e(navController22.j(), routeId2, true, null) == null) {
                    throw new IllegalArgumentException(("Destination with route " + Reflection.getOrCreateKotlinClass(ProfileSettings.class).getSimpleName() + " cannot be found in navigation graph " + navController22.j()).toString());
                }
                navController22.v(routeId2, false);
                return Unit.INSTANCE;
        }
    }
}
