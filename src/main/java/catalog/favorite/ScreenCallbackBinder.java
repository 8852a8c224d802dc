/*
 * Wraps a composable call as a (Composer, Integer) function and picks the screen by which
 * constructor built the object. The favorites constructor sets variant 0, and invoke then calls
 * CatalogFavoriteKt.FavoriteScreen; the test-drive constructor sets variant 1, and invoke then
 * calls TestDriveScreen.TestDriveDateCard. The generic Object and Function fields hold different
 * arguments in each variant and invoke casts them back, so what each field means depends on
 * variant.
 */
package catalog.favorite;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.testdrive.TestDriveDateUiState;
import app.testdrive.TestDriveScreen;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenCallbackBinder implements Function2 {
    /**
     * 0 selects the favorites screen; any other value, including the 1 set by the test-drive
     * constructor, selects the test-drive card.
     */
    public final int variant;
    public final Object source;
    public final Object target;
    public final Function firstAction;
    public final Function secondAction;
    public final Function thirdAction;

    /**
     * In the test-drive form, source holds the date UI state, target and firstAction hold the two
     * Function0 callbacks, and secondAction holds the time slots.
     */
    public ScreenCallbackBinder(TestDriveDateUiState source, Function0 target, Function0 firstAction, z9.q_2 secondAction,
            Function2 thirdAction, int kind) {
        variant = 1;
        this.source = source;
        this.target = target;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    // The Integer is dereferenced only so that a null argument fails; the flags
                    // passed on come from updateChangedFlags(1), not from that argument.
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    A9.a_2 onBack = (A9.a_2) this.source;
                    Function1 onSearch = (Function1) this.firstAction;
                    Function1 onRefresh = (Function1) this.secondAction;
                    Function1 onAdd = (Function1) thirdAction;
                    // The argument order follows the favorites constructor: source is onBack and
                    // target is the view model.
                    CatalogFavoriteKt.FavoriteScreen((Function0) onBack, (CatalogFavoriteViewModel) this.target, onSearch,
                            onRefresh, onAdd, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    z9.q_2 timeSlots = (z9.q_2) this.secondAction;
                    Function2 content = (Function2) thirdAction;
                    TestDriveScreen.TestDriveDateCard((TestDriveDateUiState) this.source, (Function0) this.target,
                            (Function0) this.firstAction, timeSlots, content, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * In the favorites form, onBack is cast as soon as the object is built, so it must be an
     * A9.a_2 instance or construction throws ClassCastException.
     */
    public ScreenCallbackBinder(Function0 onBack, CatalogFavoriteViewModel viewModel, Function1 onSearch, Function1 onRefresh,
            Function1 onAdd, int kind) {
        variant = 0;
        source = (A9.a_2) onBack;
        this.target = viewModel;
        this.firstAction = onSearch;
        this.secondAction = onRefresh;
        this.thirdAction = onAdd;
    }
}
