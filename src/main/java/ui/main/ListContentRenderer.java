/*
 * Fills the lazy list receiver passed to invoke as a B_2 with one row per entry in items, then
 * returns E_2.a. The row count is taken from items.entries.size() at the moment invoke runs. Each
 * row's content comes from a PromotionListItems built from the same items and the five stored
 * callbacks, so all rows share one set of handlers.
 */
package ui.main;

import L0.b_2;
import app.blockpost.DispatchLambda;
import m0.B_2;
import m9.E_2;
import z9.a_2;
import z9.l_2;
import z9.p_2;

public final class ListContentRenderer implements l_2 {
    public final MenuEvent items;
    /**
     * Stored only to be passed into PromotionListItems; this class never calls any of the
     * callbacks itself.
     */
    public final p_2 onItemClick;
    public final p_2 onItemLongClick;
    public final a_2 onHeaderClick;
    public final a_2 onEdit;
    public final a_2 onRefresh;

    public ListContentRenderer(
            MenuEvent menuEvent,
            p_2 onItemClick,
            p_2 onItemLongClick,
            a_2 onHeaderClick,
            a_2 onEdit,
            a_2 onRefresh
    ) {
        this.items = menuEvent;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onHeaderClick = onHeaderClick;
        this.onEdit = onEdit;
        this.onRefresh = onRefresh;
    }

    @Override
    public final Object invoke(Object value) {
        B_2 LazyColumn = (B_2) value;

        // With 3 entries, 3 is passed on as the count; a later change in size isn't seen until
        // invoke runs again, since only this snapshot is handed over.
        int count = items.entries.size();

        B_2.a(
                LazyColumn,
                /* count = */ count,
                /* key = */ new DispatchLambda(items, 6),
                /* contentType = */ null,
                /* itemContent = */
                new b_2(-403039211, true, new PromotionListItems(
                        items,
                        onItemClick,
                        onItemLongClick,
                        onHeaderClick,
                        onEdit,
                        onRefresh
                )),
                /* defaultMask = */ 4
        );

        return E_2.a;
    }
}
