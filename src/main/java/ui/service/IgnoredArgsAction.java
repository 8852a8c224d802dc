/*
 * Two-argument callback that throws if the string or the car is null and otherwise does nothing
 * but return Unit.
 */
package ui.service;

import kotlin.Unit;
import app.model.Car;

public final class IgnoredArgsAction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Car car = (Car) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<unused var>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(car, "<unused var>");
        return Unit.INSTANCE;
    }
}
