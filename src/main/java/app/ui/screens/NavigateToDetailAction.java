/*
 * Turns a single string into a navigation call on a shared NavController. kind picks the
 * destination: 0 is an inventory sheet, 1 is a moto catalog item, and any other value is an
 * employee parking submit screen.
 */
package app.ui.screens;

import androidx.navigation.NavController;

import app.catalog3.MotoCatalogItem;

import app.vehicle3.EmployeeParkingSubmit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateToDetailAction implements Function1 {
    public final int kind;
    public final NavController navController;

    public NavigateToDetailAction(NavController navController2, int i) {
        this.kind = i;
        this.navController = navController2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The argument is cast to String before the switch, so every kind must be given a string;
        // a non-string fails here with ClassCastException.
        String marker = (String) obj;
        NavController controller = this.navController;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(marker, "it");
                InventorySheet inventorySheet = new InventorySheet(marker);
                controller.navigate(inventorySheet, null, null);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(marker, "it");
                // The second argument is fixed to true for every call from this branch.
                MotoCatalogItem item = new MotoCatalogItem(marker, true);
                controller.navigate(item, null, null);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(marker, "it");
                // Only the marker comes from the caller; the remaining constructor arguments are
                // fixed nulls, zeros and false, so the submit screen opens without any other data.
                EmployeeParkingSubmit employeeParkingSubmit = new EmployeeParkingSubmit(marker, null, null, null, 0, 0, 0, false);
                controller.navigate(employeeParkingSubmit, null, null);
                return Unit.INSTANCE;
        }
    }
}
