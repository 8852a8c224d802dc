/*
 * Coroutine body that sends a FirstShowEvent built from the captured scroll section to the
 * captured ElkViewModel. invoke makes a fresh instance through create, with the same captured
 * values, and runs it at once. invokeSuspend rethrows a failed incoming result, then dispatches
 * and returns Unit without suspending, so there is a single step and no resume state.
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

public final class ScrollSectionCollector extends SuspendLambda implements Function2 {

    public final ElkViewModel elkViewModel;
    public final ELKData.ScrollSection scrollSection;

    public ScrollSectionCollector(ElkViewModel elkViewModel, ELKData.ScrollSection scrollSection, Continuation continuation) {
        super(2, continuation);

        this.elkViewModel = elkViewModel;
        this.scrollSection = scrollSection;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScrollSectionCollector(this.elkViewModel, this.scrollSection, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScrollSectionCollector scrollSectionCollector = (ScrollSectionCollector) create((CoroutineScope) obj, (Continuation) obj2);
        return scrollSectionCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The ScrollSection is passed where FirstShowEvent expects ELKData, so the event carries
        // the section itself.
        this.elkViewModel.dispatch(new FirstShowEvent(this.scrollSection));
        return Unit.INSTANCE;
    }
}
