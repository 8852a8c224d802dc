package app.catalog.list;

import kotlin.Unit;

public final class ArgForwarder implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 $callback;
    public final int $modeResult;

    public ArgForwarder(int mode, kotlin.jvm.functions.Function1 callback) {
        this.$modeResult = mode;
        this.$callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 expects a catalog UI event. Any other mode treats the argument as an IntSize and
        // forwards an Integer built from it.
        switch ($modeResult) {
            case 0: {
                CatalogModelListUiState.Event event = (CatalogModelListUiState.Event) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
                // Only NavigateToCatalog is handled; every other event type throws.
                if (!(event instanceof CatalogModelListUiState.Event.NavigateToCatalog)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                $callback.invoke(((CatalogModelListUiState.Event.NavigateToCatalog) event).getSelection());
                return Unit.INSTANCE;
            }
            default: {
                // only the low 32 bits of the packed value are passed on
                Integer value = (int) (((androidx.compose.ui.unit.IntSize) obj).getPackedValue() & 0xffffffffL);
                // A packed value of 0x0000000500000007 forwards 7, because the high half is
                // dropped.
                $callback.invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}
