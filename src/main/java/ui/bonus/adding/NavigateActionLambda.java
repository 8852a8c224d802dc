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
                NavController.s(this.navController, AddBonusFeedback.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 1:
                // Case 1 navigates by a string route. The other cases navigate to a destination
                // object.
                NavController.t(this.navController, "profile/feedback", null, 6);
                return Unit.INSTANCE;
            default:
                NavController.s(this.navController, CreatePinCode.INSTANCE, null, 6);
                return Unit.INSTANCE;
        }
    }
}
