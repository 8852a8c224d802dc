/*
 * Sends favorites-screen events to callbacks by event type: back goes to onBack, and each of the
 * three item events passes its id to its own Function1. Any other event type throws
 * NoWhenBranchMatchedException, so each new event subtype needs its own branch here.
 */
package catalog.favorite;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenEventRouter implements Function1 {
    public final Function0 onBack;
    public final Function1 onDateSelected;
    public final Function1 onItemSelected;
    public final Function1 onDelete;

    public ScreenEventRouter(Function0 onBack, Function1 onDateSelected, Function1 onItemSelected, Function1 onDelete) {
        this.onBack = onBack;
        this.onDateSelected = onDateSelected;
        this.onItemSelected = onItemSelected;
        this.onDelete = onDelete;
    }

    @Override
    public final Object invoke(Object o) {
        // A null event fails this check with an exception before any callback runs.
        CatalogFavoriteUIState.Event event = (CatalogFavoriteUIState.Event) o;
        Intrinsics.checkNotNullParameter(event, "event");
        // NavigateBack is matched by equality with its single instance, and the other events by
        // their type.
        if (event.equals(CatalogFavoriteUIState.Event.NavigateBack.INSTANCE)) {
            onBack.invoke();
        } else if (event instanceof CatalogFavoriteUIState.Event.NavigateToPromotion) {
            // Promotion ids go to onDateSelected, car ids to onItemSelected and moto ids to
            // onDelete.
            onDateSelected.invoke(((CatalogFavoriteUIState.Event.NavigateToPromotion) event).id);
        } else if (event instanceof CatalogFavoriteUIState.Event.NavigateToCarItem) {
            CatalogFavoriteUIState.Event.NavigateToCarItem carItem = (CatalogFavoriteUIState.Event.NavigateToCarItem) event;
            onItemSelected.invoke(carItem.id);
        } else {
            if (!(event instanceof CatalogFavoriteUIState.Event.NavigateToMotoItem)) {
                throw new NoWhenBranchMatchedException();
            }
            CatalogFavoriteUIState.Event.NavigateToMotoItem motoItem = (CatalogFavoriteUIState.Event.NavigateToMotoItem) event;
            onDelete.invoke(motoItem.id);
        }

        return Unit.INSTANCE;
    }
}
