/*
 * Calls BrandListContent again with the UI state and the six callbacks captured at construction.
 * Compose passes the Composer as the first argument, and the second, an Integer, is unboxed and
 * ignored. The stored flags are rewritten on each call before they are passed down.
 */
package app.ui.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SearchContent implements Function2 {
    public final BrandListUiState viewModel;
    public final Function0 onBack;
    public final Function1 onQueryChange;
    public final Function0 onClear;
    public final Function1 onSubmit;
    public final Function0 onSearch;
    public final Function0 onDone;
    public final int flags;

    public SearchContent(BrandListUiState brandListUiState, Function0 onBack, Function1 onQueryChange, Function0 onClear, Function1 onSubmit, Function0 onSearch, Function0 onDone, int flags) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        BrandListUiState brandListUiState = this.viewModel;
        Function0 onBack = this.onBack;
        Function1 onQueryChange = this.onQueryChange;
        Function0 onClear = this.onClear;
        Function1 onSubmit = this.onSubmit;
        Function0 onSearch = this.onSearch;
        Function0 onDone = this.onDone;
        // Bit 0 is set on the stored flags, and the result is passed through updateChangedFlags
        // before it reaches BrandListContent.
        int changed = this.flags | 1;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed);
        BrandListScreenKt.BrandListContent(brandListUiState, onBack, onQueryChange, onClear, onSubmit, onSearch, onDone, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
