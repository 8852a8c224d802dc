package spay.sdk.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Supplies two callbacks: one taking a Long for timeouts and one with no argument for completion.
 */
public interface PaymentCallbacks {

    Function1<Long, Unit> getTimeoutCallback();

    Function0<Unit> getCompletionCallback();
}
