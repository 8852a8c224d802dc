/*
 * Navigation callback with no arguments. invoke reads the id fixed at construction, makes one
 * navigate call with no options or extras, and returns Unit.INSTANCE so it fits a Kotlin () ->
 * Unit slot.
 */
package app.catalog;

import androidx.navigation.NavHostController;
import catalog.favorite.CatalogFavorite;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One class serves several actions: id 0 passes CatalogFavorite(0) to NavController.navigate, and any
 * other id passes CatalogFavorite(1).
 */
public final class NavigateAction implements Function0 {
    public final int actionId;
    public final NavHostController navController;

    public NavigateAction(NavHostController navController, int actionId) {
        this.actionId = actionId;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        NavHostController navController = this.navController;
        // Only 0 is matched exactly, so a negative or unexpected id still navigates, taking the
        // CatalogFavorite(1) path.
        switch (this.actionId) {
            case 0:
                navController.navigate(new CatalogFavorite(0), null, null);
                break;
            default:
                navController.navigate(new CatalogFavorite(1), null, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
