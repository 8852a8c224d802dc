package app.bonus2;

import D0.x1_2;
import m9.E_2;
import z9.a_2;
import z9.l_2;
import z9.p_2;

public final class PageListBinder implements p_2 {
    public final a_2 $onLoad;
    public final l_2 $onNext;
    public final l_2 $onOpen;
    public final a_2 $onReset;
    public final a_2 $onSave;
    public final a_2 $onSchedule;
    public final a_2 $onScheduleSelected;
    public final SendBonusUIState $viewModel;

    /**
     * The changed argument is accepted here but not stored.
     */
    public PageListBinder(SendBonusUIState viewModel, a_2 onLoad, a_2 onSave, l_2 onOpen, l_2 onNext, a_2 onReset, a_2 onScheduleSelected, a_2 onSchedule, int changed) {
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
     * A composer that isn't a D0.l_2, or a changed value that isn't a Number, throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((D0.l_2) composer, ((Number) changed).intValue());
        return E_2.a;
    }

    public final void invoke(D0.l_2 composer, int changed) {
        // Order is onLoad, onSave, onOpen, onNext, onReset, onScheduleSelected, onSchedule, which
        // differs from the field order. Same-typed callbacks swapped here still compile.
        BonusTransferKt.transferContent(this.$viewModel, this.$onLoad, this.$onSave, this.$onOpen, this.$onNext, this.$onReset, this.$onScheduleSelected, this.$onSchedule, composer, x1_2.c(1));
    }
}
