package app.bottomsheet;

import D0.x1_2;

import sheet.SheetDialogFragment;
import inventory.sheet.UsersPage;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Two-argument composable block. kind picks which sheet is rendered, and the meaning of first and
 * second depends on which constructor was used.
 */
public final class ScopedBlockAction implements Function2 {
    public final int kind;
    public final Object first;
    public final kotlin.jvm.functions.Function0 callback;
    public final Object second;

    public ScopedBlockAction(SheetDialogFragment sheetDialogFragment, kotlin.jvm.functions.Function0 callback, Function2 content, int changed) {
        this.kind = 1;
        this.first = sheetDialogFragment;
        this.callback = callback;
        this.second = content;
    }

    public ScopedBlockAction(kotlin.jvm.functions.Function0 callback, EmployeeParkingEffect employeeParkingEffect, VehicleChangeCallback vehicleChangeCallback, int changed) {
        this.kind = 0;
        this.callback = callback;
        this.first = employeeParkingEffect;
        this.second = vehicleChangeCallback;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // arg2 must be a non-null Integer, because the cast and getClass throw otherwise.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
        ((Integer) arg2).getClass();
        switch (this.kind) {
            case 0:
                RegionListBottomSheetKt.RegionListBottomSheet(this.callback, (EmployeeParkingEffect) this.first, (VehicleChangeCallback) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            // Only kind 1 reaches this branch, rendering the users screen.
            default:
                kotlin.jvm.functions.Function0 callback = this.callback;
                Function2 content = (Function2) this.second;
                UsersPage.UsersScreen((SheetDialogFragment) this.first, callback, content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
