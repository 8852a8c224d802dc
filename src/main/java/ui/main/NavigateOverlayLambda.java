package ui.main;

import app.domain.CatalogSection;
import app.vehicle.list.AddVehicle;

import catalog.favorite.CatalogFavorite;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 opens CatalogFavorite(1), the same target as kind 0 of NavigateLambda. Any other kind
 * opens AddVehicle.
 */
public final class NavigateOverlayLambda implements Function0 {
   public final int kind;
   public final S3.l_2 navController;

   public NavigateOverlayLambda(S3.l_2 navController, int kind) {
      this.kind = kind;
      this.navController = navController;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      S3.l_2 controller = this.navController;
      if (kind != 0) {
         S3.l_2.s(controller, AddVehicle.INSTANCE, null, 6);
      } else {
         CatalogSection section = CatalogSection.AUTO;
         S3.l_2.s(controller, new CatalogFavorite(1), null, 6);
      }

      return Unit.INSTANCE;
   }
}
