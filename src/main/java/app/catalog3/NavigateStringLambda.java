/*
 * Maps a String to a route and navigates the captured NavController there. Kind 0 treats the
 * String as the id for MotoCatalogCreditOffer, and any other kind builds EditVehicleImages from
 * it. Returns Unit.INSTANCE.
 */
package app.catalog3;

import app.vehicle.list.EditVehicleImages;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateStringLambda implements Function1 {
   public final int kind;
   public final androidx.navigation.NavController navController;

   public NavigateStringLambda(androidx.navigation.NavController navController, int kind) {
      this.kind = kind;
      this.navController = navController;
   }

   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      // The cast comes before the null check, so a null arg passes the cast and fails only at
      // checkNotNullParameter, whose message says "id" or "it" depending on the branch.
      String value = (String) arg;
      if (kind != 0) {
         Intrinsics.checkNotNullParameter(value, "it");
         EditVehicleImages route = new EditVehicleImages(value);
         this.navController.navigate(route, null, null);
      } else {
         Intrinsics.checkNotNullParameter(value, "id");
         MotoCatalogCreditOffer route = new MotoCatalogCreditOffer(value);
         this.navController.navigate(route, null, null);
      }

      return Unit.INSTANCE;
   }
}
