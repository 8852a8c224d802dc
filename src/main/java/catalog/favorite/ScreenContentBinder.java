/*
 * Binds the favorites UI state and seven callbacks into a (Composer, Integer) function that calls
 * CatalogFavoriteKt.favoriteContent with them each time it is invoked.
 */
package catalog.favorite;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentBinder implements Function2 {
    public final CatalogFavoriteUIState state;
    public final Function0 onBack;
    public final Function1 onEvent;
    public final Function0 onRetry;
    public final Function0 onLoadMore;
    public final Function1 onOpenPromotion;
    public final Function1 onOpenCar;
    public final Function1 onOpenMoto;

    /**
     * The trailing changed value is not kept; invoke computes its own flags with
     * updateChangedFlags(1).
     */
    public ScreenContentBinder(CatalogFavoriteUIState state, Function0 onBack, Function1 onEvent, Function0 onRetry,
            Function0 onLoadMore, Function1 onOpenPromotion, Function1 onOpenCar, Function1 onOpenMoto, int changed) {
        this.state = state;
        this.onBack = onBack;
        this.onEvent = onEvent;
        this.onRetry = onRetry;
        this.onLoadMore = onLoadMore;
        this.onOpenPromotion = onOpenPromotion;
        this.onOpenCar = onOpenCar;
        this.onOpenMoto = onOpenMoto;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The Integer argument is only dereferenced, so a null one throws NullPointerException;
        // everything else that is passed on comes from the fields captured at construction.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        Function1 onOpenCar = this.onOpenCar;
        Function1 onOpenMoto = this.onOpenMoto;
        CatalogFavoriteKt.favoriteContent(state, onBack, this.onEvent, onRetry, onLoadMore, onOpenPromotion, onOpenCar,
                onOpenMoto, composer, changed);
        return Unit.INSTANCE;
    }
}
