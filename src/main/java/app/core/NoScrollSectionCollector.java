/*
 * Coroutine body that sends one ElkItemEvent for a no-scroll section to an ElkScreenViewModel.
 * create makes a fresh instance with the same view model and section, bound to the given
 * continuation, and invoke runs that instance's invokeSuspend at once; the body dispatches the
 * event and returns m9.E_2.a without suspending.
 */
package app.core;

import kotlin.coroutines.Continuation;

import sid.sdk.ui.models.root.ELKData;

public final class NoScrollSectionCollector extends s9.i_2 implements z9.p_2 {
    public final ElkScreenViewModel viewModel;
    public final ELKData.NoScrollSection section;

    public NoScrollSectionCollector(ElkScreenViewModel viewModel, ELKData.NoScrollSection section, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.section = section;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NoScrollSectionCollector(viewModel, section, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NoScrollSectionCollector) create((Ua.F_2) scope, (Continuation) completion)).invokeSuspend(m9.E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r9.a_2 suspended = r9.a_2.COROUTINE_SUSPENDED;
        m9.p_2.b(result);
        // The event wraps the section object itself, in the same way that ButtonBlockCollector
        // wraps a button block.
        ElkItemEvent event = new ElkItemEvent(section);
        viewModel.onEvent(event);
        return m9.E_2.a;
    }
}
