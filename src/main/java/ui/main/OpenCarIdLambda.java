/*
 * Navigates the captured NavController to a VehicleItem route built from the id argument. The Car
 * argument is only null-checked and plays no other part in the route. Returns Unit.INSTANCE.
 */
package ui.main;

import app.model.Car;
import app.parking.screen.VehicleItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class OpenCarIdLambda implements Function2 {
   public final androidx.navigation.NavController navController;

   public OpenCarIdLambda(androidx.navigation.NavController navController) {
      this.navController = navController;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      String id = (String) first;
      Car car = (Car) second;
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(car, "<unused var>");
      VehicleItem route = new VehicleItem(id);
      this.navController.navigate(route);
      return Unit.INSTANCE;
   }
}
