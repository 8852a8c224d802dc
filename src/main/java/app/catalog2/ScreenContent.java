/*
 * Recomposition entry for the car catalog screen. The Compose runtime calls it with a Composer,
 * and it calls CatalogScreen again with the state and the twenty handlers captured when it was
 * made. The runtime's second argument is ignored, and the changed flags come only from the stored
 * flags value.
 */
package app.catalog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda that recomposes the car catalog screen with the captured state and handlers.
public final class ScreenContent implements Function2 {
    public final CarCatalogUIState state;
    /**
     * Declared as Object but filled from a Function0 constructor parameter, and cast back to
     * Function0 when the screen is called.
     */
    public final Object argument;
    public final Function0 onBack;
    public final Function1 onItem;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onSave;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function1 onSelect;
    public final Function1 onSearch;
    public final Function1 onFilter;
    public final Function1 onSort;
    public final Function1 onRefresh;
    public final Function1 onScroll;
    public final Function1 onTap;
    public final Function1 onLongPress;
    public final Function1 onHelp;
    public final Function1 onTabChange;
    public final Function0 onExpand;
    public final Function0 onCollapse;
    /**
     * Changed-flags bits from the original call. Bit 0 is set before they are passed on.
     */
    public final int flags;

    public ScreenContent(
            CarCatalogUIState state,
            Function0 argument,
            Function0 onBack,
            Function1 onItem,
            Function0 onEdit,
            Function0 onDelete,
            Function0 onSave,
            Function0 onCancel,
            Function0 onConfirm,
            Function1 onSelect,
            Function1 onSearch,
            Function1 onFilter,
            Function1 onSort,
            Function1 onRefresh,
            Function1 onScroll,
            Function1 onTap,
            Function1 onLongPress,
            Function1 onHelp,
            Function1 onTabChange,
            Function0 onExpand,
            Function0 onCollapse,
            int flags
    ) {
        this.state = state;
        this.argument = argument;
        this.onBack = onBack;
        this.onItem = onItem;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onSelect = onSelect;
        this.onSearch = onSearch;
        this.onFilter = onFilter;
        this.onSort = onSort;
        this.onRefresh = onRefresh;
        this.onScroll = onScroll;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
        this.onHelp = onHelp;
        this.onTabChange = onTabChange;
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // flags | 1 sets the lowest bit before updateChangedFlags runs, so flags 6 becomes 7. The
        // result is the last argument to CatalogScreen.
        int startRestartGroup = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // onExpand and onCollapse are read into locals and passed as the last two handlers, just
        // before the Composer.
        Function0 function0 = onExpand;
        Function0 function02 = onCollapse;
        // Arguments must follow CatalogScreen's parameter order exactly. Many handlers share the
        // type Function0 or Function1, so swapping two of them would still compile but wire the
        // wrong action.
        CatalogScreenKt.CatalogScreen(
                state,
                (Function0) argument,
                (Function0) onBack,
                (Function1) onItem,
                (Function0) onEdit,
                (Function0) onDelete,
                (Function0) onSave,
                (Function0) onCancel,
                (Function0) onConfirm,
                (Function1) onSelect,
                (Function1) onSearch,
                (Function1) onFilter,
                (Function1) onSort,
                (Function1) onRefresh,
                (Function1) onScroll,
                (Function1) onTap,
                (Function1) onLongPress,
                (Function1) onHelp,
                (Function1) onTabChange,
                (Function0) function0,
                (Function0) function02,
                (Composer) composer,
                startRestartGroup);
        return Unit.INSTANCE;
    }
}
