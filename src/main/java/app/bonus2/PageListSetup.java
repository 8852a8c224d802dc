package app.bonus2;

import D0.x1_2;
import m9.E_2;
import z9.a_2;
import z9.l_2;
import z9.p_2;

/**
 * Holds the view model and five callbacks so TransferContent can be re-run later with the same
 * values.
 */
public final class PageListSetup implements p_2 {
    public final a_2 $onAction;
    public final a_2 $onCancel;
    public final a_2 $onDismiss;
    public final l_2 $onRetry;
    public final l_2 $onSelect;
    public final ContactListUiState $viewModel;

    public PageListSetup(ContactListUiState viewModel, a_2 onAction, a_2 onCancel, l_2 onSelect, a_2 onDismiss, l_2 onRetry, int changed) {
        this.$viewModel = viewModel;
        this.$onAction = onAction;
        this.$onCancel = onCancel;
        this.$onSelect = onSelect;
        this.$onDismiss = onDismiss;
        this.$onRetry = onRetry;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A composer that isn't a D0.l_2, or a changed value that isn't a Number, throws
        // ClassCastException.
        invoke((D0.l_2) composer, ((Number) changed).intValue());
        return E_2.a;
    }

    public final void invoke(D0.l_2 composer, int changed) {
        // Arguments go in the constructor's order. Swapping two a_2 or two l_2 callbacks still
        // compiles but wires the wrong handler.
        BonusTransferScreenKt.TransferContent(this.$viewModel, this.$onAction, this.$onCancel, this.$onSelect, this.$onDismiss, this.$onRetry, composer, x1_2.c(1));
    }
}
