package app.catalog.list;

import m9.E_2;

public final class ArgForwarder implements z9.l_2 {
    public final z9.l_2 $callback;
    public final int $modeResult;

    public ArgForwarder(int mode, z9.l_2 callback) {
        this.$modeResult = mode;
        this.$callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 expects a catalog UI event. Any other mode treats the argument as a J1.k and
        // forwards an Integer built from it.
        switch ($modeResult) {
            case 0: {
                CatalogModelListUiState.Event event = (CatalogModelListUiState.Event) obj;
                A9.o_2.g(event, "event");
                // Only NavigateToCatalog is handled; every other event type throws.
                if (!(event instanceof CatalogModelListUiState.Event.NavigateToCatalog)) {
                    throw new m9.k();
                }
                String selection = ((CatalogModelListUiState.Event.NavigateToCatalog) event).selection;
                $callback.invoke(selection);
                return E_2.a;
            }
            default: {
                // only the low 32 bits of the packed value are passed on
                Integer value = (int) (((J1.k) obj).a & 0xffffffffL);
                // A packed value of 0x0000000500000007 forwards 7, because the high half is
                // dropped.
                $callback.invoke(value);
                return E_2.a;
            }
        }
    }
}
