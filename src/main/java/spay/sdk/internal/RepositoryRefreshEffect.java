/*
 * Effect that reacts to a RefreshRequest by calling PaymentRepository2.refresh with two null
 * arguments, so nothing from the request reaches the repository.
 */
package spay.sdk.internal;

import kotlin.coroutines.Continuation;

import app.core.AbstractSerialCoder;

public final class RepositoryRefreshEffect extends AbstractSerialCoder {
    public final PaymentRepository2 repository;

    public RepositoryRefreshEffect(PaymentRepository2 sPayRepository) {
        super(22);
        A9.o_2.g(sPayRepository, "repository");
        this.repository = sPayRepository;
    }

    @Override
    public final Object decodeSuspendValue(Object obj, Ua.B_2 dispatcher, Continuation continuation) {
        ((RefreshRequest) obj).getClass();
        Object refresh = repository.refresh(null, null, continuation);
        // The refresh result is passed on only when it is COROUTINE_SUSPENDED; otherwise m9.E_2.a
        // is returned and the value is dropped.
        return refresh == r9.a_2.COROUTINE_SUSPENDED ? refresh : m9.E_2.a;
    }
}
