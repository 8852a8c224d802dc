package app.lambdas;

import D0.x1_2;

/**
 * Compose lambda that renders the promotion list with all its callbacks. The callbacks are
 * forwarded in the same order they are stored.
 */
public final class ScreenContentLambda implements z9.p_2 {
    public final PromotionListUiState uiState;
    public final z9.l_2 onItemClick;
    public final z9.a_2 onBack;
    public final z9.l_2 onSelect;
    public final z9.p_2 content;
    public final z9.a_2 onAdd;
    public final z9.a_2 onSearch;
    public final z9.a_2 onDismiss;
    public final z9.a_2 onConfirm;

    /**
     * The trailing int is ignored. Keep this argument order in step with PromotionListComponent's
     * parameters, because the types alone do not tell the callbacks apart.
     */
    public ScreenContentLambda(final PromotionListUiState uiState, final z9.l_2 onItemClick,
            final z9.a_2 onBack, final z9.l_2 onSelect, final z9.p_2 content,
            final z9.a_2 onAdd, final z9.a_2 onSearch, final z9.a_2 onDismiss,
            final z9.a_2 onConfirm, final int unused) {
        super();
        this.uiState = uiState;
        this.onItemClick = onItemClick;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.content = content;
        this.onAdd = onAdd;
        this.onSearch = onSearch;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        final D0.l_2 composer = (D0.l_2) o;
        ((Integer) o2).getClass();

        PromotionListKt.PromotionListComponent(this.uiState, this.onItemClick, this.onBack,
                this.onSelect, this.content, this.onAdd, this.onSearch, this.onDismiss, this.onConfirm, composer,
                x1_2.c(1));
        return m9.E_2.a;
    }
}
