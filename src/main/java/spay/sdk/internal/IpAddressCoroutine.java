/*
 * Coroutine body for GetIpAddressUseCase. invoke builds a fresh instance through create and runs
 * invokeSuspend, which returns the value read from the use case's repository without suspending.
 * create ignores its first argument and carries over only the use case.
 */
package spay.sdk.internal;

import kotlin.coroutines.Continuation;

@s9.e_2(c = "spay.sdk.domain.useCase.GetIpAddressUseCase$invoke$2", f = "GetIpAddressUseCase.kt", l = {}, m = "invokeSuspend")
public final class IpAddressCoroutine extends s9.i_2 implements z9.p_2
{
    public final GetIpAddressTask useCase;
    
    public IpAddressCoroutine(final GetIpAddressTask useCase, final Continuation<? super IpAddressCoroutine> continuation) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, (Continuation)continuation);
        this.useCase = useCase;
    }
    
    @Override
    public final Continuation<m9.E_2> create(final Object o, final Continuation<?> continuation) {
        return (Continuation)new IpAddressCoroutine(this.useCase, (Continuation)continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument is cast to Ua.F_2 before create ignores it, and m9.E_2.a is passed as
        // the starting result.
        return ((IpAddressCoroutine)(Object)this.create((Ua.F_2)o, (Continuation)o2)).invokeSuspend(m9.E_2.a);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final r9.a_2 coroutine_SUSPENDED = r9.a_2.COROUTINE_SUSPENDED;
        m9.p_2.b(o);
        // Returns the IP address that the IP request stored through setDeviceId. String.valueOf
        // turns a null value into the text "null", not null.
        return String.valueOf(this.useCase.repository.getDeviceId());
    }
}
