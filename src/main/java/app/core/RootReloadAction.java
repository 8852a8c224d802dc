/*
 * Two-argument suspend block that reports a root as shown. When run, it reads the sync state and
 * sends a DataShowEvent for the root to ElkViewModel.handleIntent, but only if the first data has
 * arrived, the action is enabled and nothing is loading. It finishes without suspending and
 * returns m9.E_2.a.
 */
package app.core;

import kotlin.coroutines.Continuation;

import sid.sdk.ui.models.root.ELKData;

public final class RootReloadAction extends s9.i_2 implements z9.p_2 {
    public final boolean $enabled;
    public final ElkViewModel $viewModel;
    public final ELKData.Root $root;
    public final D0.q0_2 $syncState$delegate;

    public RootReloadAction(boolean enabled, ElkViewModel viewModel, ELKData.Root root, D0.q0_2 syncState, Continuation continuation) {
        super(2, continuation);
        this.$enabled = enabled;
        this.$viewModel = viewModel;
        this.$root = root;
        this.$syncState$delegate = syncState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies every captured value into a fresh instance bound to the new continuation, so each
        // run starts from the values fixed at construction.
        return new RootReloadAction(this.$enabled, this.$viewModel, this.$root, this.$syncState$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RootReloadAction) create((Ua.F_2) obj, (Continuation) obj2)).invokeSuspend(m9.E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r9.a_2 value = r9.a_2.COROUTINE_SUSPENDED;
        m9.p_2.b(obj);
        D0.u1_2 syncState = this.$syncState$delegate;
        // All three conditions must hold. The state is read through getValue once per state
        // condition, so each check sees the value current at that moment.
        if (((ELKState) syncState.getValue()).isFirstData && this.$enabled && !((ELKState) syncState.getValue()).isLoading) {
            DataShowEvent dataShownEvent = new DataShowEvent(this.$root);
            this.$viewModel.handleIntent(dataShownEvent);
        }
        return m9.E_2.a;
    }
}
