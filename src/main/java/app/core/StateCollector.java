/*
 * Feeds emitted NamedPair values into a TokenObserver and recomputes its cached state only when a
 * pair differs from the last one seen.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateCollector implements FlowCollector {
    public final TokenObserver owner;

    public StateCollector(TokenObserver owner) {
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        NamedPair pair = (NamedPair) value;
        TokenObserver observer = this.owner;
        if (!Intrinsics.areEqual(observer.lastPair, pair)) {
            // lastPair is updated before computeState runs, so if computeState throws, the same
            // pair arriving again will not trigger a retry.
            observer.lastPair = pair;
            observer.lastState = observer.computeState(pair);
        }

        return Unit.INSTANCE;
    }
}
