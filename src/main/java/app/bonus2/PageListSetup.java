package app.bonus2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds the view model and five callbacks so TransferContent can be re-run later with the same
 * values.
 */
public final class PageListSetup implements Function2 {
    public final Function0 $onAction;
    public final Function0 $onCancel;
    public final Function0 $onDismiss;
    public final Function1 $onRetry;
    public final Function1 $onSelect;
    public final ContactListUiState $viewModel;

    public PageListSetup(ContactListUiState viewModel, Function0 onAction, Function0 onCancel, Function1 onSelect, Function0 onDismiss, Function1 onRetry, int changed) {
        this.$viewModel = viewModel;
        this.$onAction = onAction;
        this.$onCancel = onCancel;
        this.$onSelect = onSelect;
        this.$onDismiss = onDismiss;
        this.$onRetry = onRetry;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A composer that isn't a Composer, or a changed value that isn't a Number, throws
        // ClassCastException.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Arguments go in the constructor's order. Swapping two Function0 or two Function1 callbacks still
        // compiles but wires the wrong handler.
        BonusTransferScreenKt.TransferContent(this.$viewModel, this.$onAction, this.$onCancel, this.$onSelect, this.$onDismiss, this.$onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
