/*
 * Coroutine body that sends one ElkItemEvent for a button block to an ElkScreenViewModel. create
 * copies the captured view model and block into a fresh instance bound to the given continuation,
 * and invoke runs that copy's invokeSuspend at once.
 */
package app.core;

import kotlin.coroutines.Continuation;

import sid.sdk.ui.models.root.ELKData;

public final class ButtonBlockCollector extends s9.i_2 implements z9.p_2 {
    public final ElkScreenViewModel viewModel;
    public final ELKData.ItemDataButtonBlock block;

    public ButtonBlockCollector(ElkScreenViewModel viewModel, ELKData.ItemDataButtonBlock block, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.block = block;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ButtonBlockCollector(viewModel, block, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke works on the copy made by create rather than on this instance, and passes
        // m9.E_2.a as the start result.
        return ((ButtonBlockCollector) create((Ua.F_2) scope, (Continuation) completion)).invokeSuspend(m9.E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r9.a_2 suspended = r9.a_2.COROUTINE_SUSPENDED;
        m9.p_2.b(result);
        // The event wraps the block itself, and it is dispatched with no suspension point before
        // m9.E_2.a is returned.
        ElkItemEvent event = new ElkItemEvent(block);
        viewModel.onEvent(event);
        return m9.E_2.a;
    }
}
