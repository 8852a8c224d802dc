package ui.main;

import java.io.Serializable;

import app.model.Car;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import ru.zennetix.domain.ServiceType;
import ru.zennetix.ui.car.CarListVariant;

import ui.service.ServiceComment;

public final class CarActionHandler implements z9.s_2 {
   public final MainViewFilterUpdateRef onInsurance;
   public final S3.l_2 navController;

   public CarActionHandler(MainViewFilterUpdateRef onInsurance, S3.l_2 navController) {
      this.onInsurance = onInsurance;
      this.navController = navController;
   }

   /**
    * text and details are not null-checked and are used only in the SERVICE case. SHOW does
    * nothing, and any unlisted variant throws NoWhenBranchMatchedException.
    */
   @Override
   public final Object a(Object first, Object second, Object third, Object fourth, Serializable fifth) {
      Car car = (Car) first;
      ServiceType type = (ServiceType) second;
      CarListVariant variant = (CarListVariant) third;
      String text = (String) fourth;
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
            String vin = car.getWinZn();
            // details, the fifth argument, goes before text, the fourth.
            ServiceComment route = new ServiceComment(type, vin, details, text, null, 48);
            S3.l_2.s(this.navController, route, null, 6);
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return Unit.INSTANCE;
   }
}
