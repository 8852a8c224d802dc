/*
 * Non-suspending coroutine that writes the captured value to the loader's navigator, which must be
 * a ConfigHolder3: first setText with true, then setFlag with false.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateTextCoroutine extends SuspendLambda implements Function2 {
    public final RootScreenLoader $this_with;
    public final String $value;

    public UpdateTextCoroutine(RootScreenLoader rootScreenLoader, String str, Continuation continuation) {
        super(2, continuation);
        this.$this_with = rootScreenLoader;
        this.$value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RootScreenLoader rootScreenLoader = this.$this_with;
        String str = this.$value;
        return new UpdateTextCoroutine(rootScreenLoader, str, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates the bound copy and runs its body immediately, resuming with Unit.
        return ((UpdateTextCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Propagates a failure result before any state is touched.
        ResultKt.throwOnFailure(obj);
        RootScreenLoader rootScreenLoader = this.$this_with;
        ServiceMarker serviceMarker = rootScreenLoader.navigator;
        String str = this.$value;
        // A null value becomes the empty string, so a null value leads to setText("", true)
        // followed by setFlag("", false).
        if (str == null) {
            str = "";
        }
        ((ConfigHolder3) serviceMarker).setText(str, true);
        ServiceMarker serviceMarker2 = rootScreenLoader.navigator;
        String str2 = this.$value;
        if (str2 == null) {
            str2 = "";
        }
        ((ConfigHolder3) serviceMarker2).setFlag(str2, false);
        return Unit.INSTANCE;
    }
}
