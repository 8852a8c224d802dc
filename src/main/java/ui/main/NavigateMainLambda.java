/*
 * Runs one of four navigation actions against the captured S3.l_2 object, chosen by kind. Kind 0
 * calls w with "main", and any kind other than 0, 1 and 2 passes ProfileSettings(true) to s. Kind
 * 2 calls EmployeeListRepository.popUpTo on the entry from l() when there is one, then calls u().
 * Kind 1 finds the UpcomingTestDrive entry on the back stack, hands it to popUpTo, then calls u().
 */
package ui.main;

import java.util.List;
import java.util.ListIterator;

import app.common.EmployeeListRepository;
import app.profile.settings.ProfileSettings;
import app.testdrive.upcoming.UpcomingTestDrive;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateMainLambda implements Function0 {
   public final int kind;
   public final S3.l_2 navController;

   public NavigateMainLambda(S3.l_2 navController, int kind) {
      this.kind = kind;
      this.navController = navController;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            S3.l_2.w(this.navController, "main");
            return Unit.INSTANCE;
         case 1: {
            // routeId is the int that U3.k.b derives from the serializer. It is checked against
            // the graph and then compared with each back stack entry's b.f.
            int routeId = U3.k.b(UpcomingTestDrive.Companion.serializer());
            S3.l_2 controller = this.navController;
            S3.H_2 graph = controller.j();
            Object found = null;
            // Fails fast with IllegalArgumentException when the graph from j() has no destination
            // with this id, before the back stack is searched.
            if (S3.l_2.e(graph, routeId, true, null) == null) {
               StringBuilder builder = new StringBuilder("Destination with route ");
               String message = A6.b_2.f(A9.J_2.a, UpcomingTestDrive.class, builder, " cannot be found in navigation graph ",
                     controller);
               throw new IllegalArgumentException(message.toString());
            }
            // Searches the back stack from the top for the upcoming test drive entry
            List entries = (List) controller.i.a.getValue();
            ListIterator iterator = entries.listIterator(entries.size());
            // Walking backward picks the topmost match. With entry ids [5, 42, 7, 42] and routeId
            // 42, the last 42 is found and the loop stops.
            while (iterator.hasPrevious()) {
               Object candidate = iterator.previous();
               if (((S3.i_2) candidate).b.f == routeId) {
                  found = candidate;
                  break;
               }
            }
            S3.i_2 entry = (S3.i_2) found;
            // This case means the id exists in the graph but no stack entry carries it. The
            // message includes the route name and the value of controller.i().
            if (entry == null) {
               String message = "No destination with route " + A9.J_2.a.b(UpcomingTestDrive.class).b()
                     + " is on the NavController's back stack. The current destination is " + controller.i();
               throw new IllegalArgumentException(message.toString());
            }
            EmployeeListRepository.popUpTo(entry, true);
            controller.u();
            return Unit.INSTANCE;
         }
         case 2: {
            S3.l_2 controller = this.navController;
            S3.i_2 previousEntry = controller.l();
            // A null result from l() skips popUpTo, but u() still runs.
            if (previousEntry != null) {
               EmployeeListRepository.popUpTo(previousEntry, true);
            }
            controller.u();
            return Unit.INSTANCE;
         }
         default: {
            ProfileSettings route = new ProfileSettings(true);
            S3.l_2.s(this.navController, route, null, 6);
            return Unit.INSTANCE;
         }
      }
   }
}
