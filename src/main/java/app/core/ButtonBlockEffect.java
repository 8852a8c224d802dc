/*
 * Runs as a coroutine body that forwards a button block to the view model as a DataShowEvent. It
 * does this only when the effect was built enabled and the shared state is not loading at run
 * time. create copies the captured fields into a fresh instance for each start, and invoke builds
 * that instance and runs invokeSuspend right away with Unit. invokeSuspend never suspends, so each
 * run makes at most one handleIntent call and returns Unit.
 */
package app.core;

import app.concurrency.CoroutineScope2;
import app.coroutines.impl.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.functions.Function2;
import app.lang.ResultKt;
import app.lang.Unit;
import kotlin.coroutines.Continuation;
import parsing.MutableState3;
import sid.sdk.ui.models.root.ELKData;

public final class ButtonBlockEffect extends SuspendLambda implements Function2 {
    public final boolean isEnabled;
    public final ElkViewModel viewModel;
    public final ELKData.ItemDataButtonBlock block;
    public final MutableState3 elkState;

    public ButtonBlockEffect(boolean z, ElkViewModel viewModel, ELKData.ItemDataButtonBlock itemDataButtonBlock, MutableState3 mutableState3, Continuation continuation) {
        super(2, continuation);
        this.isEnabled = z;
        this.viewModel = viewModel;
        this.block = itemDataButtonBlock;
        this.elkState = mutableState3;
    }

    /**
     * Each start gets a new instance bound to its continuation; the scope argument is not stored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ELKData.ItemDataButtonBlock itemDataButtonBlock = this.block;
        return new ButtonBlockEffect(this.isEnabled, this.viewModel, itemDataButtonBlock, this.elkState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ButtonBlockEffect buttonBlockEffect = (ButtonBlockEffect) create((CoroutineScope2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return buttonBlockEffect.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in on resumption is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        // elkState is read at run time, so a load that began after construction still blocks the
        // event. A value that is not an ELKState throws ClassCastException.
        if (this.isEnabled && !((ELKState) this.elkState.getValue()).isLoading) {
            DataShowEvent dataShowEvent = new DataShowEvent(this.block);
            this.viewModel.handleIntent(dataShowEvent);
        }
        return Unit.INSTANCE;
    }
}
