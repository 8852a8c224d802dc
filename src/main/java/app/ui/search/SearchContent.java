package app.ui.search;

import m9.E_2;

/**
 * Each call renders BrandListContent again with the captured state and callbacks.
 */
public final class SearchContent implements z9.p_2 {
    public final BrandListUiState viewModel;
    public final z9.a_2 onBack;
    public final z9.l_2 onQueryChange;
    public final z9.a_2 onClear;
    public final z9.l_2 onSubmit;
    public final z9.a_2 onSearch;
    public final z9.a_2 onDone;
    public final int flags;

    public SearchContent(BrandListUiState brandListUiState, z9.a_2 onBack, z9.l_2 onQueryChange, z9.a_2 onClear, z9.l_2 onSubmit, z9.a_2 onSearch, z9.a_2 onDone, int flags) {
        this.viewModel = brandListUiState;
        this.onBack = onBack;
        this.onQueryChange = onQueryChange;
        this.onClear = onClear;
        this.onSubmit = onSubmit;
        this.onSearch = onSearch;
        this.onDone = onDone;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D0.l_2 composer = (D0.l_2) obj;
        ((Integer) obj2).intValue();
        BrandListUiState brandListUiState = this.viewModel;
        z9.a_2 onBack = this.onBack;
        z9.l_2 onQueryChange = this.onQueryChange;
        z9.a_2 onClear = this.onClear;
        z9.l_2 onSubmit = this.onSubmit;
        z9.a_2 onSearch = this.onSearch;
        z9.a_2 onDone = this.onDone;
        // The lowest bit is always forced on before the flags are passed along. The composer and
        // flags go last, after the state and six callbacks.
        int changed = this.flags | 1;
        int updateChangedFlags = D0.x1_2.c(changed);
        BrandListScreenKt.BrandListContent(brandListUiState, onBack, onQueryChange, onClear, onSubmit, onSearch, onDone, composer, updateChangedFlags);
        return E_2.a;
    }
}
