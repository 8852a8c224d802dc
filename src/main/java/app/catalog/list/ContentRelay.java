/*
 * Replays a CatalogModelListContent call. When invoked with a Composer, it passes the stored UI
 * state, the three callbacks and the content lambda, plus a changed mask built from the stored
 * $paddingApply with bit 0 set.
 */
package app.catalog.list;

import D0.x1_2;

import m9.E_2;

public final class ContentRelay implements z9.p_2 {
    public final z9.p_2 $content;
    public final z9.a_2 $onAction;
    public final z9.a_2 $onReset;
    public final z9.a_2 $onSubmit;
    public final int $paddingApply;
    public final CatalogModelListUiState $uiState;

    public ContentRelay(CatalogModelListUiState uiState, z9.a_2 onAction, z9.p_2 content, z9.a_2 onReset, z9.a_2 onSubmit, int paddingApply) {
        this.$uiState = uiState;
        this.$onAction = onAction;
        this.$content = content;
        this.$onReset = onReset;
        this.$onSubmit = onSubmit;
        this.$paddingApply = paddingApply;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is unboxed only to check it, which throws on null, and its value is
        // discarded.
        D0.l_2 composer = (D0.l_2) obj;
        ((Integer) obj2).intValue();
        // For example, a stored $paddingApply of 8 becomes 9 before x1_2.c; a stored 9 stays 9.
        int changed = x1_2.c($paddingApply | 1);
        CatalogModelListScreenKt.CatalogModelListContent($uiState, $onAction, $content, $onReset, $onSubmit, composer, changed);
        return E_2.a;
    }
}
