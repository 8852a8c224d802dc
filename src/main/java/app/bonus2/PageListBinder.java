/*
 * Composable-body lambda that forwards a SendBonusUIState and seven callbacks to
 * BonusTransferKt.transferContent. The two-argument invoke casts its arguments and delegates to
 * the typed invoke, which passes the stored fields along with the composer.
 */
package app.bonus2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PageListBinder implements Function2 {
    public final Function0 $onLoad;
    public final Function1 $onNext;
    public final Function1 $onOpen;
    public final Function0 $onReset;
    public final Function0 $onSave;
    public final Function0 $onSchedule;
    public final Function0 $onScheduleSelected;
    public final SendBonusUIState $viewModel;

    /**
     * The changed argument is accepted but not stored. The typed invoke passes
     * updateChangedFlags(1) instead.
     */
    public PageListBinder(SendBonusUIState viewModel, Function0 onLoad, Function0 onSave, Function1 onOpen, Function1 onNext, Function0 onReset, Function0 onScheduleSelected, Function0 onSchedule, int changed) {
        this.$viewModel = viewModel;
        this.$onLoad = onLoad;
        this.$onSave = onSave;
        this.$onOpen = onOpen;
        this.$onNext = onNext;
        this.$onReset = onReset;
        this.$onScheduleSelected = onScheduleSelected;
        this.$onSchedule = onSchedule;
    }

    /**
     * A composer that isn't a Composer, or a changed value that isn't a Number, throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Callbacks go out in field order onLoad, onSave, onOpen, onNext, onReset,
        // onScheduleSelected, onSchedule, matching the constructor. This method's own changed
        // parameter is ignored in favour of a fixed 1.
        BonusTransferKt.transferContent(this.$viewModel, this.$onLoad, this.$onSave, this.$onOpen, this.$onNext, this.$onReset, this.$onScheduleSelected, this.$onSchedule, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
