/*
 * Flow collector that writes each emitted pair into an SsoLinkViewModel's mutableState as a new
 * DeleteContinuation. A null item is ignored. Otherwise the pair's first element becomes the link,
 * and its second becomes the id.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class LinkEmitter implements FlowCollector {

    public final SsoLinkViewModel viewModel;

    public LinkEmitter(SsoLinkViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        m9.m_2 pair = (m9.m_2) obj;
        Unit unit;

        if (pair == null) {
            unit = Unit.INSTANCE;
        } else {
            SsoLinkViewModel ssoLinkViewModel = this.viewModel;
            ssoLinkViewModel.getClass();
            String link = (String) pair.a;
            Integer id = (Integer) pair.b;
            Xa.d0_2 mutableStateFlow = ssoLinkViewModel.mutableState;
            ((DeleteContinuation) mutableStateFlow.getValue()).getClass();
            // A null link throws here, before the state is touched, while a null id is accepted;
            // the current state is read once before this line and its content is not used.
            Intrinsics.checkNotNullParameter(link, "link");
            DeleteContinuation deleteContinuation = new DeleteContinuation(id, link);
            // Replace the state atomically
            Object prev;
            // The loop reads the current value and repeats until h(prev, new) accepts it, so a
            // concurrent writer can only delay the write, never keep its own value: the new
            // DeleteContinuation replaces the old one whole, and nothing from the old one is
            // merged in.
            do {
                prev = mutableStateFlow.getValue();
                DeleteContinuation deleteContinuation2 = (DeleteContinuation) prev;
            } while (!mutableStateFlow.h(prev, deleteContinuation));

            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
