/*
 * Adapts two-argument callbacks into navigation on a shared NavController. Kind 0 navigates to an
 * InventoryCode built from an id and code. Any other kind navigates to a PhoneCall built from a
 * Long event id and a phone string.
 */
package app.ui.screens;

import androidx.navigation.NavController;

import employee.PhoneCall;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateToCallAction implements Function2 {
    public final int kind;
    public final NavController navController;

    /**
     * kind is not validated; every value other than 0 takes the PhoneCall branch.
     */
    public NavigateToCallAction(NavController navController, int i) {
        this.kind = i;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        NavController navController = this.navController;
        switch (i) {
            case 0:
                String id = (String) obj;
                String code = (String) obj2;
                Intrinsics.checkNotNullParameter(id, "id");
                Intrinsics.checkNotNullParameter(code, "code");
                InventoryCode route = new InventoryCode(id, code);
                navController.navigate(route, null, null);
                return Unit.INSTANCE;
            default:
                // Only phone is null-checked; a null first argument fails with a
                // NullPointerException when the Long is unboxed.
                long eventId = ((Long) obj).longValue();
                String phone = (String) obj2;
                Intrinsics.checkNotNullParameter(phone, "phone");
                PhoneCall route2 = new PhoneCall(eventId, phone);
                navController.navigate(route2, null, null);
                return Unit.INSTANCE;
        }
    }
}
