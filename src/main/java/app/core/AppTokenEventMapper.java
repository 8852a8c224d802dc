/*
 * Collects internal token events from a flow, turns each one into a public token event and hands
 * it to the stored callback. Eleven internal values are recognized, and they fold into six public
 * ones, so some internal outcomes share a public result. Any other value stops collection with an
 * exception, and the callback is not called. The mapper keeps no state between emissions, so one
 * instance can handle successive values.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import sid.sdk.app_token.utils.events.AppTokenEvents;
import sid.sdk.app_token.utils.events.AppTokenEventsInside;

public final class AppTokenEventMapper implements FlowCollector {
    /**
     * Receives the translated public event once per emitted value; its return value is ignored.
     */
    public final Function1 onEvent;

    public AppTokenEventMapper(Function1 onEvent) {
        this.onEvent = onEvent;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value of any other type fails this cast with ClassCastException; null passes the cast
        // but matches no branch and ends in NoWhenBranchMatchedException.
        AppTokenEventsInside inside = (AppTokenEventsInside) value;
        Object event;
        if (Intrinsics.areEqual(inside, AppTokenEventsInside.HasExpire.INSTANCE)) {
            event = AppTokenEvents.HasExpire.INSTANCE;
        } else if (Intrinsics.areEqual(inside, AppTokenEventsInside.IsValid.INSTANCE)) {
            event = AppTokenEvents.IsValid.INSTANCE;
        } else if (Intrinsics.areEqual(inside, AppTokenEventsInside.LinkIsNotValid.INSTANCE)) {
            event = AppTokenEvents.LinkIsNotValid.INSTANCE;
        } else if (Intrinsics.areEqual(inside, AppTokenEventsInside.RequireRelogin.INSTANCE)) {
            event = AppTokenEvents.RequireRelogin.INSTANCE;
        } else if (Intrinsics.areEqual(inside, AppTokenEventsInside.IsNotValid.INSTANCE)) {
            // IsNotValid and ServiceError both report ServiceError, so the callback cannot tell
            // them apart.
            event = AppTokenEvents.ServiceError.INSTANCE;
        } else if (Intrinsics.areEqual(inside, AppTokenEventsInside.ServiceError.INSTANCE)) {
            event = AppTokenEvents.ServiceError.INSTANCE;
        } else if (Intrinsics.areEqual(inside, AppTokenEventsInside.Success.INSTANCE)) {
            event = AppTokenEvents.Success.INSTANCE;
        } else if (Intrinsics.areEqual(inside, AppTokenEventsInside.WasUpdated.INSTANCE)) {
            // WasUpdated is reported as Success, the same as a plain success.
            event = AppTokenEvents.Success.INSTANCE;
        } else if (Intrinsics.areEqual(inside, AppTokenEventsInside.IsEmpty.INSTANCE)) {
            // IsEmpty, ServiceNotAvailable and UpdateWasNotSuccessfully all collapse to
            // ServiceNotAvailable.
            event = AppTokenEvents.ServiceNotAvailable.INSTANCE;
        } else if (Intrinsics.areEqual(inside, AppTokenEventsInside.ServiceNotAvailable.INSTANCE)) {
            event = AppTokenEvents.ServiceNotAvailable.INSTANCE;
        } else {
            if (!Intrinsics.areEqual(inside, AppTokenEventsInside.UpdateWasNotSuccessfully.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }

            event = AppTokenEvents.ServiceNotAvailable.INSTANCE;
        }

        this.onEvent.invoke(event);
        return Unit.INSTANCE;
    }
}
