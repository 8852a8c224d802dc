/*
 * Runs one of three back-stack actions on a NavController, chosen by the id given at construction.
 * Id 0 checks that the AddBonus route is in the graph and calls controller.v with it. Id 1 does
 * the same after flagging, through EmployeeListRepository.setResultFlag, the entry just below the
 * topmost AddBonus entry. Any other id flags the topmost EmployeeParkingItem and
 * EmployeeParkingList entries and then calls controller.u. Each lookup follows one pattern: take
 * an int from U3.k.b on a serializer, require NavController.e on the graph to return non-null,
 * then scan the back stack from the top for an entry whose b.f equals that int.
 */
package app.profile;

import Xa.Q_2;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

import app.common.EmployeeListRepository;
import app.vehicle3.EmployeeParkingItem;
import app.vehicle3.EmployeeParkingList;

import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import routing.StringBuilderFactory;
import ui.bonus.adding.AddBonus;

public final class NavigationAction implements Function0 {
  public final int id;
  public final NavController navController;

  public NavigationAction(final NavController navController, final int id) {
    this.id = id;
    this.navController = navController;
  }

  @Override 
  public final Object invoke() {

    // Only ids 0 and 1 have their own cases; every other value, including negatives, falls to
    // default.
    switch (this.id) {
      case 0: {
        final int routeId = U3.k.b(AddBonus.Companion.serializer());
        final NavController controller = this.navController;
        // A null result from e ends the action with IllegalArgumentException before the back stack
        // is touched.
        if (NavController.e(controller.j(), routeId, true, null) == null) {
          final StringBuilder builder = new StringBuilder("Destination with route ");
          final String message = StringBuilderFactory.buildRouteMessage(Reflection.a, AddBonus.class, builder, " cannot be found in navigation graph ", controller);
          throw new IllegalArgumentException(message);
        }
        // Reached only after the graph check above succeeds.
        controller.v(routeId, true);
        return Unit.INSTANCE;
      }
      case 1: {
        final NavController controller = this.navController;
        NavBackStackEntry previous;
        // Entry below the bonus screen on the back stack, or null when it cannot be resolved
        try {
          // Any exception in this block, including a failed graph or back-stack check, is caught
          // and leaves previous null, so case 1 still reaches controller.v below but sets no flag.
          final int routeId = U3.k.b(AddBonus.Companion.serializer());
          if (NavController.e(controller.j(), routeId, true, null) == null) {
            final String message = "Destination with route " + Reflection.a.b(AddBonus.class).b()
                + " cannot be found in navigation graph " + controller.j();
            throw new IllegalArgumentException(message);
          }
          final Q_2 backStack = controller.i;
          final List list = (List)backStack.a.getValue();
          // Iterating backwards from the end finds the topmost matching entry; the loop leaves o2
          // null when nothing matches.
          final ListIterator listIterator = list.listIterator(list.size());
          Object o2;
          do {
            if (!listIterator.hasPrevious()) {
              o2 = null;
              break;
            }
            o2 = listIterator.previous();
          } while (((NavBackStackEntry)o2).b.f != routeId);
          final NavBackStackEntry navBackStackEntry = (NavBackStackEntry)o2;
          if (navBackStackEntry == null) {
            final String message = "No destination with route " + Reflection.a.b(AddBonus.class).b()
                + " is on the NavController's back stack. The current destination is " + controller.i();
            throw new IllegalArgumentException(message);
          }
          final List list2 = (List)backStack.a.getValue();
          // Takes the entry one position below the match. Example: the stack [Home, Profile,
          // AddBonus] gives lastIndexOf 2, so previous is Profile; if AddBonus sits at index 0,
          // get(-1) throws and the catch sets previous to null.
          previous = (NavBackStackEntry)list2.get(list2.lastIndexOf(navBackStackEntry) - 1);
        } catch (Exception e) {
          previous = null;
        }
        if (previous != null) {
          EmployeeListRepository.setResultFlag(previous, true);
        }
        // This check is outside the try, so a missing AddBonus route here does throw to the
        // caller.
        final int routeId = U3.k.b(AddBonus.Companion.serializer());
        if (NavController.e(controller.j(), routeId, true, null) == null) {
          final StringBuilder builder = new StringBuilder("Destination with route ");
          final String message = StringBuilderFactory.buildRouteMessage(Reflection.a, AddBonus.class, builder, " cannot be found in navigation graph ", controller);
          throw new IllegalArgumentException(message);
        }
        controller.v(routeId, true);
        return Unit.INSTANCE;
      }
      default: {
        final int itemRouteId = U3.k.b(EmployeeParkingItem.Companion.serializer());
        final NavController controller = this.navController;
        final NavGraph graph = controller.j();
        Object found = null;
        if (NavController.e(graph, itemRouteId, true, null) == null) {
          final StringBuilder builder = new StringBuilder("Destination with route ");
          final String message = StringBuilderFactory.buildRouteMessage(Reflection.a, EmployeeParkingItem.class, builder, " cannot be found in navigation graph ", controller);
          throw new IllegalArgumentException(message);
        }
        final Q_2 backStack = controller.i;
        final List list = (List)backStack.a.getValue();
        final ListIterator listIterator = list.listIterator(list.size());
        Object o2;
        do {
          if (!listIterator.hasPrevious()) {
            o2 = null;
            break;
          }
          o2 = listIterator.previous();
        } while (((NavBackStackEntry)o2).b.f != itemRouteId);
        final NavBackStackEntry itemEntry = (NavBackStackEntry)o2;
        if (itemEntry == null) {
          final String message = "No destination with route " + Reflection.a.b(EmployeeParkingItem.class).b()
              + " is on the NavController's back stack. The current destination is " + controller.i();
          throw new IllegalArgumentException(message);
        }
        // The item entry is flagged before the list entry is looked up, so if the
        // EmployeeParkingList lookup throws, the item flag is already set.
        EmployeeListRepository.setResultFlag(itemEntry, true);
        final int listRouteId = U3.k.b(EmployeeParkingList.INSTANCE.serializer());
        if (NavController.e(controller.j(), listRouteId, true, null) == null) {
          final StringBuilder builder = new StringBuilder("Destination with route ");
          final String message = StringBuilderFactory.buildRouteMessage(Reflection.a, EmployeeParkingList.class, builder, " cannot be found in navigation graph ", controller);
          throw new IllegalArgumentException(message);
        }
        final List list2 = (List)backStack.a.getValue();
        final ListIterator listIterator2 = list2.listIterator(list2.size());
        // This is the same top-down scan, written as a while loop that leaves found null when
        // nothing matches.
        while (listIterator2.hasPrevious()) {
          final Object candidate = listIterator2.previous();
          if (((NavBackStackEntry)candidate).b.f == listRouteId) {
            found = candidate;
            break;
          }
        }
        final NavBackStackEntry listEntry = (NavBackStackEntry)found;
        if (listEntry == null) {
          final String message = "No destination with route " + Reflection.a.b(EmployeeParkingList.class).b()
              + " is on the NavController's back stack. The current destination is " + controller.i();
          throw new IllegalArgumentException(message);
        }
        EmployeeListRepository.setResultFlag(listEntry, true);
        // Runs only after both entries were found and flagged.
        controller.u();
        return Unit.INSTANCE;
      }
    }
  }
}
