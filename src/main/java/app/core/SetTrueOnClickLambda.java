/*
 * Click callback that sets the given Compose MutableState to true on every ClickEvent, ignoring
 * the event's content. Repeated clicks keep it true, and a null event throws.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import app.events.ClickEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetTrueOnClickLambda extends Lambda implements Function1 {
    public final MutableState state;

    public SetTrueOnClickLambda(MutableState mutableState) {
        super(1);
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ClickEvent) obj, "it");
        Boolean bool = Boolean.TRUE;
        this.state.setValue(bool);
        return Unit.INSTANCE;
    }
}
