/*
 * Runs one of five navigation steps on a NavController, chosen by an int id fixed at construction.
 * Ids 0, 1 and 3 pass a destination object to NavController.s with null and 6. Id 2 and every
 * other id first turn a serializer into an int route id, and throw IllegalArgumentException when
 * NavController.e returns null for it against controller.j(). The default branch also needs a
 * matching back stack entry, hands it to EmployeeListRepository.markEntry, and only then calls v.
 */
package app.catalog;

import java.util.List;
import java.util.ListIterator;

import S3.NavController;
import ui.bonus.adding.AddBonus;
import app.common.EmployeeListRepository;
import m9.Unit;
import app.catalog3.MotoCatalogSettings;
import app.vehicle3.EmployeeParkingList;
import z9.Function0;

public final class NavigateBackStackAction implements Function0 {
    public final int actionId;
    public final NavController navController;

    public NavigateBackStackAction(NavController navController, int actionId) {
        this.actionId = actionId;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                NavController.s(this.navController, CatalogSettings.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 1:
                NavController.s(this.navController, MotoCatalogSettings.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 2: {
                // The route id comes from the AddBonus serializer, and the null check below must
                // pass before v runs; otherwise the thrown message names AddBonus and the
                // controller.
                int routeId = U3.k.b(AddBonus.Companion.serializer());
                NavController controller = this.navController;
                if (NavController.e(controller.j(), routeId, true, null) == null) {
                    StringBuilder builder = new StringBuilder("Destination with route ");
                    String message = A6.b_2.f(A9.J_2.a, AddBonus.class, builder, " cannot be found in navigation graph ",
                            controller);
                    throw new IllegalArgumentException(message.toString());
                }
                // Here v gets true; the default branch passes false with its route id.
                controller.v(routeId, true);
                return Unit.INSTANCE;
            }
            case 3:
                NavController.s(this.navController, new AddBonus(1), null, 6);
                return Unit.INSTANCE;
            default: {
                int routeId = U3.k.b(EmployeeParkingList.INSTANCE.serializer());
                NavController controller = this.navController;
                if (NavController.e(controller.j(), routeId, true, null) == null) {
                    StringBuilder builder = new StringBuilder("Destination with route ");
                    String message = A6.b_2.f(A9.J_2.a, EmployeeParkingList.class, builder,
                            " cannot be found in navigation graph ", controller);
                    throw new IllegalArgumentException(message.toString());
                }
                // Find the topmost back stack entry whose destination matches the route
                List list = (List) controller.i.a.getValue();
                // Starting the iterator at size() walks backward from the last element; on an
                // empty list hasPrevious is false at once and entry stays null.
                ListIterator listIterator = list.listIterator(list.size());
                Object entry;
                do {
                    if (!listIterator.hasPrevious()) {
                        entry = null;
                        break;
                    }
                    entry = listIterator.previous();
                } while (((S3.i_2) entry).b.f != routeId);
                S3.i_2 backStackEntry = (S3.i_2) entry;
                // Null means no element's b.f equalled routeId, so this throws with the class name
                // and controller.i() in the message before markEntry or v runs.
                if (backStackEntry == null) {
                    String message = "No destination with route " + A9.J_2.a.b(EmployeeParkingList.class).b()
                            + " is on the NavController's back stack. The current destination is " + controller.i();
                    throw new IllegalArgumentException(message.toString());
                }
                // Marking happens before v is called, so markEntry always receives the entry found
                // above.
                EmployeeListRepository.markEntry(backStackEntry, true);
                // The route id is derived again from the same serializer and checked against the
                // graph again, so v gets a value that passed the same lookup.
                int popRouteId = U3.k.b(EmployeeParkingList.INSTANCE.serializer());
                if (NavController.e(controller.j(), popRouteId, true, null) == null) {
                    StringBuilder builder = new StringBuilder("Destination with route ");
                    String message = A6.b_2.f(A9.J_2.a, EmployeeParkingList.class, builder,
                            " cannot be found in navigation graph ", controller);
                    throw new IllegalArgumentException(message.toString());
                }
                controller.v(popRouteId, false);
                return Unit.INSTANCE;
            }
        }
    }
}
