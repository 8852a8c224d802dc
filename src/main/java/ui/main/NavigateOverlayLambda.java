/*
 * Navigates the captured NavController according to kind. Kind 0 opens CatalogFavorite(1), and any
 * other value opens the AddVehicle singleton. Returns Unit.INSTANCE.
 */
package ui.main;

import app.domain.CatalogSection;
import app.vehicle.list.AddVehicle;

import catalog.favorite.CatalogFavorite;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateOverlayLambda implements Function0 {
   public final int kind;
   public final androidx.navigation.NavController navController;

   public NavigateOverlayLambda(androidx.navigation.NavController navController, int kind) {
      this.kind = kind;
      this.navController = navController;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      androidx.navigation.NavController controller = this.navController;
      if (kind != 0) {
         // This calls NavController.navigate with the route alone, rather than going through
         // S3.l_2.s as the other navigation lambdas do.
         controller.navigate(AddVehicle.INSTANCE);
      } else {
         CatalogSection section = CatalogSection.AUTO;
         controller.navigate(new CatalogFavorite(1));
      }

      return Unit.INSTANCE;
   }
}
