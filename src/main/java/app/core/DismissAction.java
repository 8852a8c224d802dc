/*
 * A no-argument function that, each time it is invoked, sends AnalyticsShowIntent to the stored
 * ElkViewModel's handleIntent and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda implements Function0 {
    public final ElkViewModel navigator;

    public DismissAction(ElkViewModel navigator) {
        super(0);
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        this.navigator.handleIntent(AnalyticsShowIntent.INSTANCE);
        return Unit.INSTANCE;
    }
}
