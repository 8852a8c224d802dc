/*
 * Runs a no-argument back-navigation action chosen by kind. Kind 0 hands a Splash route to the
 * controller. Any other kind targets the ProfileSettings route: it checks that the graph contains
 * the route, finds the route's entry on the back stack, passes that entry on, checks the graph
 * again and then calls the controller with the route id. Each failed check throws an
 * IllegalArgumentException before any later step runs.
 */
package ui.splash;

import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.serialization.RouteSerializerKt;

import feedback.NavigationConfig;

import app.profile.settings.ProfileSettings;

import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.common.EmployeeListRepository;

public final class PopBackStackAction implements Function0 {

    public final int kind;

    public final NavController navController;

    public PopBackStackAction(NavController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 hands a Splash(false) route and NavigationConfig(2) to the controller.
                Splash splash = new Splash(false);
                NavigationConfig navigationConfig = new NavigationConfig(2);
                this.navController.p(splash, navigationConfig);
                break;
            default:
                // The route id is the hash generated from the ProfileSettings serializer. The
                // graph must contain a destination for it, or an IllegalArgumentException naming
                // the route and the graph is thrown.
                int routeId = RouteSerializerKt.generateHashCode(ProfileSettings.Companion.serializer());
                NavController controller = this.navController;
                if (NavController.e(controller.j(), routeId, true, null) == null) {
                    StringBuilder sb = new StringBuilder("Destination with route ");
                    sb.append(Reflection.a.b(ProfileSettings.class).b());
                    sb.append(" cannot be found in navigation graph ");
                    sb.append(controller.j());
                    String string = sb.toString();
                    throw new IllegalArgumentException(string.toString());
                }
                List list = (List) controller.i.a.getValue();
                // The iterator starts past the last element, so the walk runs backward, and the
                // entry nearest the top wins when several match. Example: with [Home,
                // ProfileSettings, Details], Details is skipped and ProfileSettings is taken.
                ListIterator listIterator = list.listIterator(list.size());
                // Search the back stack from the top for the entry with this route.
                Object found;
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        found = null;
                        break;
                    }
                    found = listIterator.previous();
                    if (((NavBackStackEntry) found).b.f == routeId) {
                        break;
                    }
                }
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) found;
                // A null here means the route is in the graph but not on the back stack; the
                // exception names the current destination and is thrown before anything is popped.
                if (navBackStackEntry == null) {
                    StringBuilder sb2 = new StringBuilder("No destination with route ");
                    sb2.append(Reflection.a.b(ProfileSettings.class).b());
                    sb2.append(" is on the NavController's back stack. The current destination is ");
                    sb2.append(controller.i());
                    String string2 = sb2.toString();
                    throw new IllegalArgumentException(string2.toString());
                }
                // The found entry is handed on with true before the controller itself is called.
                EmployeeListRepository.popBackStack(navBackStackEntry, true);
                // This id is built from the same serializer, so it equals routeId; the graph check
                // repeats before the controller is called with that id and false.
                int popRouteId = RouteSerializerKt.generateHashCode(ProfileSettings.Companion.serializer());
                if (NavController.e(controller.j(), popRouteId, true, null) == null) {
                    StringBuilder sb3 = new StringBuilder("Destination with route ");
                    sb3.append(Reflection.a.b(ProfileSettings.class).b());
                    sb3.append(" cannot be found in navigation graph ");
                    sb3.append(controller.j());
                    String string3 = sb3.toString();
                    throw new IllegalArgumentException(string3.toString());
                }
                controller.v(popRouteId, false);
                break;
        }
        return Unit.INSTANCE;
    }
}
