/*
 * Handles a card selection as a suspending step: it casts the input to the chosen item, dispatches
 * a loading screen event, then runs CardSelectionEffectBlock for that item in the given context.
 */
package spay.sdk.internal;

import app.core.AbstractSerialCoder;
import kotlin.coroutines.Continuation;

public final class CardSelectionEffect extends AbstractSerialCoder {
    public final PaymentRepository2 scope;
    public final EventDispatcher dispatcher;

    public CardSelectionEffect(PaymentRepository2 scope, EventDispatcher dispatcher) {
        super(22);
        this.scope = scope;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object decodeSuspendValue(Object inflate, Ua.B_2 context, Continuation continuation) {
        ColorHelper cardItem = (ColorHelper)inflate;
        // The loading event is dispatched synchronously, before the block is started.
        dispatcher.dispatch(new ShowLoadingScreenEvent(new ClientContext.Loading(0)));
        Object result = Ua.f_2.g(context, new CardSelectionEffectBlock(this, cardItem, context, (Continuation)null), continuation);
        // A suspended result is passed back as is; any completed result is replaced by m9.E_2.a.
        return result == r9.a_2.COROUTINE_SUSPENDED ? result : m9.E_2.a;
    }
}
