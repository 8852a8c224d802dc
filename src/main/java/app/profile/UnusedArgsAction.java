/*
 * A five-argument function that accepts a Car, a ServiceType, a CarListVariant and two Strings,
 * and returns Unit with no further effect. Each argument is cast to its type, so a wrong type
 * fails with ClassCastException. The first three must also be non-null, while the two Strings may
 * be null.
 */
package app.profile;

import app.model.Car;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import ru.zennetix.domain.ServiceType;
import ru.zennetix.ui.car.CarListVariant;

public final class UnusedArgsAction implements kotlin.jvm.functions.Function5 {

  @Override 
  public final Object invoke(final Object car, final Object type, final Object variant, final Object value, final Object serializable) {
    final Car car2 = (Car)car;
    final ServiceType type2 = (ServiceType)type;
    final CarListVariant carListVariant2 = (CarListVariant)variant;
    final String value2 = (String)value;
    final String serializable2 = (String)serializable;
    Intrinsics.checkNotNullParameter(car2, "<unused var>");
    Intrinsics.checkNotNullParameter(type2, "<unused var>");
    Intrinsics.checkNotNullParameter(carListVariant2, "<unused var>");
    return Unit.INSTANCE;
  }
}
