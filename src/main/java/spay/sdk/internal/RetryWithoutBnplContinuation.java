/*
 * Holds the suspended state of GetPaymentTokenWithPurchaseUseCase.tryRetryWithoutBnpl; when
 * resumed it saves the result, flags resumption, and calls the static method again with the owning
 * use case.
 */
package spay.sdk.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "spay.sdk.domain.useCase.paymentToken.GetPaymentTokenWithPurchaseUseCase", f = "GetPaymentTokenWithPurchaseUseCase.kt", l = {104}, m = "tryRetryWithoutBnpl")
public final class RetryWithoutBnplContinuation extends ContinuationImpl {
    // Use case instance passed back as the first argument of the static retry method.
    public final GetPaymentTokenWithPurchaseUseCase owner;

    public int continuationState;
    public Object result;

    public RetryWithoutBnplContinuation(GetPaymentTokenWithPurchaseUseCase getPaymentTokenWithPurchaseUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = getPaymentTokenWithPurchaseUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit tells the suspend function it is being resumed
        this.continuationState |= Integer.MIN_VALUE;
        // The other two arguments are null because the resumed call works from the state kept in
        // this continuation.
        return GetPaymentTokenWithPurchaseUseCase.tryRetryWithoutBnpl(this.owner, null, null, this);
    }
}
