/*
 * Effect that handles a RevokeTokenRequest by running RevokeRefreshTokenInvoke, built from this
 * effect, the request and the dispatcher, through Ua.f_2.g. Passing this object gives that
 * invocation the public repository, CardsState, EventDispatcher and SPayDataStore fields.
 */
package spay.sdk.internal;

import kotlin.coroutines.Continuation;

import app.core.AbstractSerialCoder;

public final class RepositoryStorageEffect extends AbstractSerialCoder {
    public final PaymentRepository2 repository;
    public final CardsState storage;
    public final EventDispatcher reducer;
    public final SPayDataStore dataContract;

    public RepositoryStorageEffect(PaymentRepository2 sPayRepository, CardsState sPayStorage, EventDispatcher sPaySdkReducer, SPayDataStore sPayDataContract) {
        super(22);
        A9.o_2.g(sPayRepository, "sPayRepository");
        A9.o_2.g(sPayStorage, "sPayStorage");
        A9.o_2.g(sPaySdkReducer, "sPaySdkReducer");
        A9.o_2.g(sPayDataContract, "sPayDataContract");
        this.repository = sPayRepository;
        this.storage = sPayStorage;
        this.reducer = sPaySdkReducer;
        this.dataContract = sPayDataContract;
    }

    @Override
    public final Object decodeSuspendValue(Object obj, Ua.B_2 dispatcher, Continuation continuation) {
        RevokeTokenRequest revokeTokenRequest = (RevokeTokenRequest) obj;
        // A fresh Ua.f_2.b() value is created on each call and combined with the dispatcher into
        // the context given to Ua.f_2.g. A null dispatcher throws NullPointerException at getClass
        // before anything starts, and an obj of another type fails the cast above.
        Ua.J0_2 job = Ua.f_2.b();
        dispatcher.getClass();
        Object withCoroutineContext = Ua.f_2.g(q9.g_2.a_2.a_3.d(dispatcher, job), new RevokeRefreshTokenInvoke(this, revokeTokenRequest, dispatcher, null), continuation);
        return withCoroutineContext == r9.a_2.COROUTINE_SUSPENDED ? withCoroutineContext : m9.E_2.a;
    }
}
