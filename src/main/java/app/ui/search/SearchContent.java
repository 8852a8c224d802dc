package app.ui.search;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Each call renders BrandListContent again with the captured state and callbacks.
 */
public final class SearchContent implements kotlin.jvm.functions.Function2 {
    public final BrandListUiState viewModel;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function1 onQueryChange;
    public final kotlin.jvm.functions.Function0 onClear;
    public final kotlin.jvm.functions.Function1 onSubmit;
    public final kotlin.jvm.functions.Function0 onSearch;
    public final kotlin.jvm.functions.Function0 onDone;
    public final int flags;

    public SearchContent(BrandListUiState brandListUiState, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onQueryChange, kotlin.jvm.functions.Function0 onClear, kotlin.jvm.functions.Function1 onSubmit, kotlin.jvm.functions.Function0 onSearch, kotlin.jvm.functions.Function0 onDone, int flags) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        BrandListUiState brandListUiState = this.viewModel;
        kotlin.jvm.functions.Function0 onBack = this.onBack;
        kotlin.jvm.functions.Function1 onQueryChange = this.onQueryChange;
        kotlin.jvm.functions.Function0 onClear = this.onClear;
        kotlin.jvm.functions.Function1 onSubmit = this.onSubmit;
        kotlin.jvm.functions.Function0 onSearch = this.onSearch;
        kotlin.jvm.functions.Function0 onDone = this.onDone;
        // The lowest bit is always forced on before the flags are passed along. The composer and
        // flags go last, after the state and six callbacks.
        int changed = this.flags | 1;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed);
        BrandListScreenKt.BrandListContent(brandListUiState, onBack, onQueryChange, onClear, onSubmit, onSearch, onDone, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
