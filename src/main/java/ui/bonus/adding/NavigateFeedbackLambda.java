/*
 * Navigates to an online payment destination built from the callback's three arguments: an order
 * number, a link and a flag.
 */
package ui.bonus.adding;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateFeedbackLambda implements Function3 {
    public final NavController navController;

    public NavigateFeedbackLambda(NavController navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        String str2 = (String) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(str, "orderNumber");
        Intrinsics.checkNotNullParameter(str2, "link");
        // OnlinePayment takes the link first and the order number second, the reverse of the
        // callback's argument order. A null third argument already failed at the unboxing above.
        this.navController.navigate(new OnlinePayment(str2, str, booleanValue));
        return Unit.INSTANCE;
    }
}
