/*
 * Runs one of five navigation actions against the captured S3.l_2 object, chosen by kind. Kinds 0
 * and 1 pass CatalogFavorite routes built with 1 and 0, and any other kind passes AddBonus(3),
 * each through S3.l_2.s with null and 6. Kind 2 checks that VehicleList is in the graph before
 * calling v. Kind 3 calls EmployeeListRepository.popUpTo on the entry from l() and then calls u().
 */
package app.catalog3;

import app.common.EmployeeListRepository;
import app.domain.CatalogSection;
import app.vehicle.list.VehicleList;

import catalog.favorite.CatalogFavorite;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.bonus.adding.AddBonus;

public final class NavigateLambda implements Function0 {
   public final int kind;
   public final S3.l_2 navController;

   public NavigateLambda(S3.l_2 navController, int kind) {
      this.kind = kind;
      this.navController = navController;
   }

   @Override
   public final Object invoke() {
      S3.l_2 controller = this.navController;
      switch (this.kind) {
         case 0: {
            CatalogSection section = CatalogSection.AUTO;
            S3.l_2.s(controller, new CatalogFavorite(1), null, 6);
            return Unit.INSTANCE;
         }
         case 1:
            S3.l_2.s(controller, new CatalogFavorite(0), null, 6);
            return Unit.INSTANCE;
         case 2: {
            // Pops back to the vehicle list, which must be part of the graph
            int routeId = U3.k.b(VehicleList.Companion.serializer());
            // A null lookup result means the id is absent from the graph returned by j(), so the
            // call stops with IllegalArgumentException before v is reached. A6.b_2.f assembles the
            // message from the builder text, the VehicleList class and the controller.
            if (S3.l_2.e(controller.j(), routeId, true, null) == null) {
               StringBuilder builder = new StringBuilder("Destination with route ");
               String message = A6.b_2.f(A9.J_2.a, VehicleList.class, builder, " cannot be found in navigation graph ", controller)
                     .toString();
               throw new IllegalArgumentException(message);
            }
            controller.v(routeId, false);
            return Unit.INSTANCE;
         }
         case 3: {
            S3.i_2 previousEntry = controller.l();
            // When l() gives null, popUpTo is skipped but u() is still called.
            if (previousEntry != null) {
               EmployeeListRepository.popUpTo(previousEntry, true);
            }
            controller.u();
            return Unit.INSTANCE;
         }
         default:
            S3.l_2.s(controller, new AddBonus(3), null, 6);
            return Unit.INSTANCE;
      }
   }
}
