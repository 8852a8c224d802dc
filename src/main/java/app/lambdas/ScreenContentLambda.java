/*
 * Forwards nine stored values to PromotionListComponent each time it is invoked, in the same order
 * the constructor received them, with changed flags from updateChangedFlags(1). The second invoke
 * argument must be an Integer; its value is not used.
 */
package app.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds only final fields set once in the constructor, so every invocation renders with the same
 * state and callbacks.
 */
public final class ScreenContentLambda implements Function2 {
    public final PromotionListUiState uiState;
    public final Function1 onItemClick;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final Function2 content;
    public final Function0 onAdd;
    public final Function0 onSearch;
    public final Function0 onDismiss;
    public final Function0 onConfirm;

    /**
     * The trailing int is not stored.
     */
    public ScreenContentLambda(final PromotionListUiState uiState, final Function1 onItemClick,
            final Function0 onBack, final Function1 onSelect, final Function2 content,
            final Function0 onAdd, final Function0 onSearch, final Function0 onDismiss,
            final Function0 onConfirm, final int unused) {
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
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).getClass();

        PromotionListKt.PromotionListComponent(this.uiState, this.onItemClick, this.onBack,
                this.onSelect, this.content, this.onAdd, this.onSearch, this.onDismiss, this.onConfirm, composer,
                RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
