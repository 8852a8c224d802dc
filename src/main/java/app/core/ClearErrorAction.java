/*
 * A no-argument callback that, each time it is invoked, sends AnalyticsShowIntent.INSTANCE to the
 * captured ElkViewModel's handleIntent and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearErrorAction extends Lambda implements Function0 {
    public final ElkViewModel viewModel;

    public ClearErrorAction(ElkViewModel elkViewModel) {
        // Arity zero matches Function0.
        super(0);
        this.viewModel = elkViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.handleIntent(AnalyticsShowIntent.INSTANCE);
        return Unit.INSTANCE;
    }
}
