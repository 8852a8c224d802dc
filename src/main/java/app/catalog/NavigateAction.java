package app.catalog;

import S3.L_2;
import S3.NavController;
import app.domain.CatalogSection;
import catalog.favorite.CatalogFavorite;
import m9.Unit;
import z9.Function0;

/**
 * One class serves several actions: id 0 passes CatalogFavorite(0) to NavController.s, and any
 * other id passes CatalogFavorite(1).
 */
public final class NavigateAction implements Function0 {
    public final int actionId;
    public final L_2 navController;

    public NavigateAction(L_2 navController, int actionId) {
        this.actionId = actionId;
        this.navController = navController;
    }

    /**
     * Always returns Unit.INSTANCE, so callers get no result back.
     */
    @Override
    public final Object invoke() {
        L_2 navController = this.navController;
        switch (this.actionId) {
            case 0:
                NavController.s(navController, new CatalogFavorite(0), null, 6);
                break;
            default:
                CatalogSection catalogSection = CatalogSection.AUTO;
                NavController.s(navController, new CatalogFavorite(1), null, 6);
                break;
        }
        return Unit.INSTANCE;
    }
}
