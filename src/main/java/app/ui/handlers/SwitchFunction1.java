/*
 * Implements one-argument Kotlin functions whose behaviour is chosen by an index fixed at
 * construction, with no other state. Some branches only unbox or type-check the argument and
 * return Unit. Others set fields on the argument, call its methods with computed values, return a
 * value for a single route or wrap the first list element in a ViewStateHolder.
 */
package app.ui.handlers;

import app.ui3.ViewStateHolder;

import S3.O_2;
import S3.W_2;

import ui.splash.StartPromotion;

import W0.C_2;
import W0.I_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchFunction1 implements Function1 {
    public final int caseIndex;

    public SwitchFunction1(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
            case 1:
                O_2 navigate = (O_2) obj;
                Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
                // f ends up true. It is first cleared, then copied from a W_2 whose a was set to
                // true, and g takes that object's b.
                navigate.h = A9.J_2.a.b(StartPromotion.class);
                navigate.d = -1;
                navigate.f = false;
                W_2 w_2 = new W_2();
                w_2.a = true;
                Unit unit = Unit.INSTANCE;
                navigate.f = w_2.a;
                navigate.g = w_2.b;
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj).getClass();
                return 1;
            case 3:
                Y0.b_2 drawWithContent = (Y0.b_2) obj;
                Intrinsics.checkNotNullParameter(drawWithContent, "$this$drawWithContent");
                drawWithContent.s1();
                // Two I_2 values built from the constants c and h are passed on, and the literal
                // 20 goes through S0 at both places it is used.
                List colors = n9.o_2.S(new I_2[] {new I_2(I_2.c), new I_2(I_2.h)});
                float f = 20;
                Y0.d_2.k1(drawWithContent, C_2.a_2.b(colors, 0.0f, drawWithContent.S0(f), 8), 0L, D0.c_2.c(V0.f_2.d(drawWithContent.j()), drawWithContent.S0(f)), 0.0f, null, 122);
                return Unit.INSTANCE;
            case 4:
                b0.r_2 composable = (b0.r_2) obj;
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                // A value is built and returned only when field g of the argument's b() result
                // equals contacts; every other case returns null.
                return Intrinsics.areEqual(((S3.i_2) composable.b()).b.g, "contacts") ? composable.a(1, c0.l_2.d(400, 0, null, 6), b0.s_2.e) : null;
            case 5:
                ((Integer) obj).intValue();
                return Unit.INSTANCE;
            default:
                List it = (List) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Wraps the first element as an int, ignoring any further elements. An empty list
                // throws IndexOutOfBoundsException.
                return new ViewStateHolder(((Number) it.get(0)).intValue());
        }
    }
}
