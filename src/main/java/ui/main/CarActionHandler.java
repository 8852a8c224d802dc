/*
 * Reacts to an action on a car according to its CarListVariant mode. SHOW does nothing, INSURANCE
 * hands the car to the onInsurance reference, and SERVICE navigates to a ServiceComment route. The
 * result is Unit.INSTANCE unless an exception is thrown.
 */
package ui.main;

import java.io.Serializable;

import app.model.Car;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import ru.zennetix.domain.ServiceType;
import ru.zennetix.ui.car.CarListVariant;

import ui.service.ServiceComment;

public final class CarActionHandler implements kotlin.jvm.functions.Function5 {
   public final MainViewFilterUpdateRef onInsurance;
   public final androidx.navigation.NavController navController;

   public CarActionHandler(MainViewFilterUpdateRef onInsurance, androidx.navigation.NavController navController) {
      this.onInsurance = onInsurance;
      this.navController = navController;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth) {
      Car car = (Car) first;
      ServiceType type = (ServiceType) second;
      CarListVariant variant = (CarListVariant) third;
      String text = (String) fourth;
      // Only car, type and mode are null-checked here, so text and details reach ServiceComment
      // exactly as given, including null.
      String details = (String) fifth;
      Intrinsics.checkNotNullParameter(car, "car");
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(variant, "mode");
      switch (variant) {
         case SHOW:
            break;
         case INSURANCE:
            this.onInsurance.invoke(car);
            break;
         case SERVICE:
            String vin = car.getVin();
            // The arguments go in the order type, VIN, details, then text, followed by two nulls.
            ServiceComment route = new ServiceComment(type, vin, details, text, null, null);
            this.navController.navigate(route);
            break;
         default:
            // Reached only by a CarListVariant constant other than the three handled above.
            throw new NoWhenBranchMatchedException();
      }

      return Unit.INSTANCE;
   }
}
