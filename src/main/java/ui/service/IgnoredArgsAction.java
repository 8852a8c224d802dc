package ui.service;

import m9.E_2;
import app.model.Car;

/**
 * A two-argument callback that does nothing, though it still rejects null arguments.
 */
public final class IgnoredArgsAction implements z9.p_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Car car = (Car) obj2;
        A9.o_2.g(str, "<unused var>");
        A9.o_2.g(car, "<unused var>");
        return E_2.a;
    }
}
