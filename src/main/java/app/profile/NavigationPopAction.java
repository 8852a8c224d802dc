/*
 * Performs one of two NavController actions around the ProfileSettings destination, chosen by the
 * id given at construction. Id 0 calls controller.p with a new ProfileSettings(true) and a
 * NavOptionsAction(5). Any other id requires ProfileSettings to be both in the graph and on the
 * back stack. It flags the topmost such entry through EmployeeListRepository.setResultFlag, then
 * calls controller.v with the same route and false.
 */
package app.profile;

import app.common.EmployeeListRepository;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import feedback.NavOptionsAction;

import app.profile.settings.ProfileSettings;

import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import routing.StringBuilderFactory;

public final class NavigationPopAction implements Function0 {
  public final int id;
  public final NavController navController;

  public NavigationPopAction(final NavController navController, final int id) {
    this.id = id;
    this.navController = navController;
  }

  @Override 
  public final Object invoke() {

    switch (this.id) {
      case 0: {
        final ProfileSettings profileSettings = new ProfileSettings(true);
        final NavOptionsAction navOptionsAction = new NavOptionsAction(5);
        this.navController.p(profileSettings, navOptionsAction);
        return Unit.INSTANCE;
      }
      default: {
        final int routeId = U3.k.b(ProfileSettings.Companion.serializer());
        final NavController controller = this.navController;
        // If e finds no ProfileSettings route in the graph, this throws IllegalArgumentException
        // before anything is flagged.
        if (NavController.e(controller.j(), routeId, true, null) == null) {
          final StringBuilder builder = new StringBuilder("Destination with route ");
          final String message = StringBuilderFactory.buildRouteMessage(Reflection.a, ProfileSettings.class, builder, " cannot be found in navigation graph ", controller);
          throw new IllegalArgumentException(message);
        }
        final List list = (List)controller.i.a.getValue();
        // The scan starts from the top, so when several ProfileSettings entries are stacked, the
        // most recent one is flagged.
        final ListIterator listIterator = list.listIterator(list.size());
        Object o2;
        do {
          if (!listIterator.hasPrevious()) {
            o2 = null;
            break;
          }
          o2 = listIterator.previous();
        } while (((NavBackStackEntry)o2).b.f != routeId);
        final NavBackStackEntry entry = (NavBackStackEntry)o2;
        if (entry == null) {
          final String message = "No destination with route " + Reflection.a.b(ProfileSettings.class).b()
              + " is on the NavController's back stack. The current destination is " + controller.i();
          throw new IllegalArgumentException(message);
        }
        EmployeeListRepository.setResultFlag(entry, true);
        // Taken again from the same serializer as routeId and checked against the graph once more
        // before v runs.
        final int popRouteId = U3.k.b(ProfileSettings.Companion.serializer());
        if (NavController.e(controller.j(), popRouteId, true, null) == null) {
          final StringBuilder builder = new StringBuilder("Destination with route ");
          final String message = StringBuilderFactory.buildRouteMessage(Reflection.a, ProfileSettings.class, builder, " cannot be found in navigation graph ", controller);
          throw new IllegalArgumentException(message);
        }
        // The second argument is false here, whereas NavigationAction passes true with its
        // AddBonus route.
        controller.v(popRouteId, false);
        return Unit.INSTANCE;
      }
    }
  }
}
