/*
 * A Function0 that navigates the held NavController to a fixed destination object chosen by
 * variant: Contacts for 0, SendBonusContactList for any other value.
 */
package app.nav.destination;

import app.bonus2.SendBonusContactList;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NavActionLambda implements Function0 {
    public final int variant;
    public final androidx.navigation.NavController navController;

    public NavActionLambda(androidx.navigation.NavController navController, int variant) {
        // Only 0 has its own branch; every other variant value, negative ones included, takes the
        // SendBonusContactList branch.
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.navController.navigate(Contacts.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.navController.navigate(SendBonusContactList.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
