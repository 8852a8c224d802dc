/*
 * One-shot coroutine that wraps the captured InfoCardLong in a FirstShowEvent and hands it to the
 * view model's handleIntent, with no suspension point.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import sid.sdk.ui.models.root.ELKData;

public final class InfoCardCoroutine extends SuspendLambda implements Function2 {
    public final ELKData.InfoCardLong $infoCard;
    public final ElkViewModel $this_with;

    public InfoCardCoroutine(ElkViewModel elkViewModel, ELKData.InfoCardLong infoCardLong, Continuation continuation) {
        super(2, continuation);
        this.$this_with = elkViewModel;
        this.$infoCard = infoCardLong;
    }

    /**
     * Builds a fresh instance over the same view model and card, bound to the new continuation, so
     * each launch runs its own copy.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ElkViewModel elkViewModel = this.$this_with;
        ELKData.InfoCardLong infoCardLong = this.$infoCard;
        return new InfoCardCoroutine(elkViewModel, infoCardLong, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates the bound copy and runs its body immediately with Unit as the resume value.
        return ((InfoCardCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any event is sent.
        ResultKt.throwOnFailure(obj);
        FirstShowEvent firstShowEvent = new FirstShowEvent(this.$infoCard);
        this.$this_with.handleIntent(firstShowEvent);
        return Unit.INSTANCE;
    }
}
