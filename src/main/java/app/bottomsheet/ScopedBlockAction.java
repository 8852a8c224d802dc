/*
 * Adapts two composable screens to the p_2.invoke(Object, Object) entry point. Kind 0 renders
 * RegionListBottomSheet from a callback, an effect and a vehicle-change callback, and kind 1
 * renders UsersPage.UsersScreen from a fragment, a callback and nested content. Both kinds need a
 * D0.l_2 composer and an Integer as arguments.
 */
package app.bottomsheet;

import D0.x1_2;

import sheet.SheetDialogFragment;
import inventory.sheet.UsersPage;

import m9.E_2;

import z9.p_2;

public final class ScopedBlockAction implements p_2 {
    public final int kind;
    public final Object first;
    public final z9.a_2 callback;
    public final Object second;

    public ScopedBlockAction(SheetDialogFragment sheetDialogFragment, z9.a_2 callback, p_2 content, int changed) {
        this.kind = 1;
        this.first = sheetDialogFragment;
        this.callback = callback;
        this.second = content;
    }

    public ScopedBlockAction(z9.a_2 callback, EmployeeParkingEffect employeeParkingEffect, VehicleChangeCallback vehicleChangeCallback, int changed) {
        this.kind = 0;
        this.callback = callback;
        this.first = employeeParkingEffect;
        this.second = vehicleChangeCallback;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Cast before the switch, so both kinds fail alike on a wrong first argument; the Integer
        // is only checked, never used.
        D0.l_2 composer = (D0.l_2) arg1;
        ((Integer) arg2).getClass();
        switch (this.kind) {
            case 0:
                // Kind 0 passes 7 to x1_2.c while kind 1 passes 1, so keep each value with its own
                // callee when editing.
                RegionListBottomSheetKt.RegionListBottomSheet(this.callback, (EmployeeParkingEffect) this.first, (VehicleChangeCallback) this.second, composer, x1_2.c(7));
                return E_2.a;
            default:
                z9.a_2 callback = this.callback;
                p_2 content = (p_2) this.second;
                UsersPage.UsersScreen((SheetDialogFragment) this.first, callback, content, composer, x1_2.c(1));
                return E_2.a;
        }
    }
}
