/*
 * Acts as a one-argument callback whose job is picked by kind. With kind 0 it fills a
 * PageLazyColumn scope from an InventoryUiState. It first adds a progress item keyed "-1", but
 * only when a progress model exists. It then adds an entry item keyed "-2", built from the second
 * and third fields, and one item per loaded item, keyed through ItemKeyProvider and drawn with the
 * callback. With any other kind it treats the argument as a float delta on a shared offset state,
 * clamps the result, stores it as a fraction of the max state, and reports a changed fraction to
 * the callback.
 */
package app.inventory2;

import A9.o_2;
import D0.m0_2;
import m0.B_2;
import m9.E_2;
import paging.ItemKeyProvider;

public final class PageScrollHandler implements z9.l_2 {
    /**
     * Picks the branch in invoke; the three Object fields are cast to different types in each
     * branch, so they must be supplied to match the kind.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final z9.l_2 callback;

    public PageScrollHandler(Object first, Object second, Object third, z9.l_2 callback, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                B_2 PageLazyColumn = (B_2) obj;
                o_2.g(PageLazyColumn, "$this$PageLazyColumn");
                InventoryUiState inventoryUiState = (InventoryUiState) this.first;
                if (inventoryUiState.progressModel != null) {
                    CardListItemContent itemContent = new CardListItemContent(inventoryUiState);
                    B_2.c(PageLazyColumn, "-1", new L0.b_2(-1076363292, true, itemContent), 2);
                }
                CardListEntryContent entryContent = new CardListEntryContent(inventoryUiState, (z9.a_2) this.second, (z9.a_2) this.third);
                B_2.c(PageLazyColumn, "-2", new L0.b_2(514095881, true, entryContent), 2);
                int size = inventoryUiState.loadingState.items.size();
                ItemKeyProvider itemKeyProvider = new ItemKeyProvider(inventoryUiState, 2);
                InventoryItemContent inventoryItemContent = new InventoryItemContent(inventoryUiState, this.callback);
                B_2.a(PageLazyColumn, size, itemKeyProvider, null, new L0.b_2(951216594, true, inventoryItemContent), 4);
                return E_2.a;
            }
            default: {
                float floatValue = (Float) obj;
                m0_2 offsetState = (m0_2) this.first;
                // Example: offset 80, delta 30 and max 100 give 110, which is clamped to 100 with
                // fraction 1; a delta of -20 instead gives 60 and fraction 0.6.
                float f = offsetState.e() + floatValue;
                m0_2 fractionState = (m0_2) this.second;
                float previousFraction = fractionState.e();
                // keep the offset within [0, max] and track it as a fraction of max
                if (f < 0.0f) {
                    offsetState.d(0.0f);
                    fractionState.d(0.0f);
                } else {
                    m0_2 maxState = (m0_2) this.third;
                    if (f > maxState.e()) {
                        offsetState.d(maxState.e());
                        fractionState.d(1.0f);
                    } else {
                        offsetState.d(f);
                        fractionState.d(offsetState.e() / maxState.e());
                    }
                }
                // Compares against the fraction read before the update, so further scrolling while
                // pinned at 0 or at max fires no callback.
                if (previousFraction != fractionState.e()) {
                    Float value = fractionState.e();
                    this.callback.invoke(value);
                }
                return E_2.a;
            }
        }
    }
}
