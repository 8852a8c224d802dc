/*
 * Performs one navigation on a held NavController, choosing the destination by
 * $$fenotypeClassCode. Code 0 goes to the bonus feedback object, code 1 to a route string, and any
 * other code to the PIN creation object.
 */
package ui.bonus.adding;
import androidx.navigation.NavController;

import app.settings.CreatePinCode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateActionLambda implements Function0 {
    public final int $$fenotypeClassCode;
    public final NavController navController;

    public NavigateActionLambda(NavController navController, int i) {
        this.$$fenotypeClassCode = i;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.$$fenotypeClassCode) {
            case 0:
                this.navController.navigate(AddBonusFeedback.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // This branch navigates by a route string, so "profile/feedback" must be
                // registered in the graph or navigate throws.
                this.navController.navigate("profile/feedback");
                return Unit.INSTANCE;
            default:
                this.navController.navigate(CreatePinCode.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
