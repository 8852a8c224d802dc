/*
 * Packs several navigation and animation lambdas into one z9.l_2, chosen by kind. The cases
 * configure the options builder for a navigate call, pass a value through, ignore a string, build
 * an animation from a fixed 400 duration, or restore a FloatAnimationState.
 */
package app.navigation;

import app.domain.MultiNavFunction;
import app.survey.ScreenRoutes;
import app.ui3.FloatAnimationState;
import app.vehicle.list.AddVehicle;

import S3.O_2;
import S3.W_2;

import java.util.List;

import m9.E_2;

public final class NavigationHandler implements z9.l_2 {
    public final int kind;

    public NavigationHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return obj;
            case 1:
                // The builder's a is called with the start route and a MultiNavFunction of kind 2.
                O_2 navOptions = (O_2) obj;
                A9.o_2.g(navOptions, "$this$navigate");
                navOptions.a(ScreenRoutes.startRoute, new MultiNavFunction(2));
                return E_2.a;
            case 2:
                String str = (String) obj;
                A9.o_2.g(str, "it");
                return E_2.a;
            case 3:
                O_2 optionsBuilder = (O_2) obj;
                A9.o_2.g(optionsBuilder, "$this$navigate");
                // h is set to the AddVehicle class reference, d to -1 and f to false. f is then
                // replaced by the W_2 builder's a, so it ends up true, and g receives the
                // builder's b.
                optionsBuilder.h = A9.J_2.a.b(AddVehicle.class);
                optionsBuilder.d = -1;
                optionsBuilder.f = false;
                W_2 popUpToBuilder = new W_2();
                popUpToBuilder.a = true;
                E_2 unit = E_2.a;
                optionsBuilder.f = popUpToBuilder.a;
                optionsBuilder.g = popUpToBuilder.b;
                return E_2.a;
            case 4:
                b0.r_2 scope = (b0.r_2) obj;
                A9.o_2.g(scope, "<this>");
                return scope.d(0, c0.l_2.d(400, 0, null, 6), b0.t_2.e);
            default:
                List list = (List) obj;
                A9.o_2.g(list, "it");
                // Only the first element of the list is read, as a float, so an empty list throws.
                return new FloatAnimationState(((Number) list.get(0)).floatValue());
        }
    }
}
