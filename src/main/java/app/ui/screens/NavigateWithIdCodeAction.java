/*
 * Adapts three-argument callbacks into navigation on a shared NavController. The first two
 * arguments are strings in both branches. Kind 0 treats them as id and code with a Boolean third
 * argument and opens an InventoryItem. Any other kind treats them as brand, model and vin and
 * opens a TestDriveDate.
 */
package app.ui.screens;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import testdrive.TestDriveDate;

public final class NavigateWithIdCodeAction implements Function3 {
    public final int kind;
    public final NavController navController;

    public NavigateWithIdCodeAction(NavController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        NavController navController = this.navController;
        // The first two arguments are cast to String before the switch because both branches need
        // them as strings; only the third argument's type differs per kind.
        String id = (String) obj;
        String code = (String) obj2;
        switch (i) {
            case 0:
                boolean isNew = ((Boolean) obj3).booleanValue();
                Intrinsics.checkNotNullParameter(id, "id");
                Intrinsics.checkNotNullParameter(code, "code");
                InventoryItem inventoryItem = new InventoryItem(id, code, isNew);
                navController.navigate(inventoryItem, null, null);
                break;
            default:
                String vin = (String) obj3;
                // The same two values checked as id and code in kind 0 are checked here under the
                // names brand and model, so a null reports whichever name matches the branch.
                Intrinsics.checkNotNullParameter(id, "brand");
                Intrinsics.checkNotNullParameter(code, "model");
                Intrinsics.checkNotNullParameter(vin, "vin");
                // The fourth TestDriveDate argument is always null from this callback.
                TestDriveDate testDriveDate = new TestDriveDate(id, code, vin, null);
                navController.navigate(testDriveDate, null, null);
                break;
        }
        // Both branches break to this single return, so every path yields Unit.
        return Unit.INSTANCE;
    }
}
