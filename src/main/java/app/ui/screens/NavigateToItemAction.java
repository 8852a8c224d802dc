/*
 * Passes a single string to one of two routes on a shared NavController: kind 0 opens an inventory
 * nomenclature screen, and any other kind opens the profile image editor.
 */
package app.ui.screens;

import androidx.navigation.NavController;

import app.profile.settings.EditProfileImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateToItemAction implements Function1 {
    public final int kind;
    public final NavController navController;

    public NavigateToItemAction(NavController navController2, int i) {
        this.kind = i;
        this.navController = navController2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The cast before the switch means both branches require a string argument.
        String str = (String) obj;
        NavController navController2 = this.navController;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "it");
                InventoryNomenclature inventoryNomenclature = new InventoryNomenclature(str);
                navController2.navigate(inventoryNomenclature, null, null);
                return Unit.INSTANCE;
            default:
                // This branch builds the route without the null check that kind 0 performs.
                EditProfileImage editProfileImage = new EditProfileImage(str);
                navController2.navigate(editProfileImage, null, null);
                return Unit.INSTANCE;
        }
    }
}
