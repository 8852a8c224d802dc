/*
 * For the captured key, calls setText with true and then setFlag with false on the store's holder.
 * The holder must be a ConfigHolder3 or the cast throws, and the body never suspends.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetStateCoroutine extends SuspendLambda implements Function2 {
    public final String $cacheKey;
    public final StateStore $this_with;

    public ResetStateCoroutine(StateStore stateStore, String str, Continuation continuation) {
        super(2, continuation);
        this.$this_with = stateStore;
        this.$cacheKey = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateStore stateStore = this.$this_with;
        String str = this.$cacheKey;
        return new ResetStateCoroutine(stateStore, str, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds the bound copy and runs it at once with Unit.
        return ((ResetStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StateStore stateStore = this.$this_with;
        ConfigHolder3 configHolder3 = (ConfigHolder3) stateStore.holder;
        String str = this.$cacheKey;
        // Both calls receive the same string; a null key is passed through unchanged, unlike
        // UpdateTextCoroutine, which substitutes an empty string.
        configHolder3.setText(str, true);
        ((ConfigHolder3) stateStore.holder).setFlag(str, false);
        return Unit.INSTANCE;
    }
}
