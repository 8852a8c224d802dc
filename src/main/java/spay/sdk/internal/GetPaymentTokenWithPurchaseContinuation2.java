/*
 * Holds the suspended state of RedirectActivityViewModel.getPaymentTokenWithPurchase. Each call to
 * invokeSuspend stores the delivered value in result, sets the sign bit of label, and calls that
 * static method again with this object as its continuation.
 */
package spay.sdk.internal;

import kotlin.coroutines.Continuation;
import spay.sdk.RedirectActivityViewModel;

@s9.e_2(c = "spay.sdk.RedirectActivityViewModel", f = "RedirectActivityViewModel.kt", l = {595, 590}, m = "getPaymentTokenWithPurchase")
public final class GetPaymentTokenWithPurchaseContinuation2 extends s9.c_2 {

    public Object result;

    // Resume position; invokeSuspend ORs in Integer.MIN_VALUE, so the value is negative after each
    // resume.
    public int label;

    // View model handed back to getPaymentTokenWithPurchase on every resume; fixed at
    // construction.
    public final RedirectActivityViewModel owner;

    public GetPaymentTokenWithPurchaseContinuation2(RedirectActivityViewModel redirectViewModel, Continuation<? super GetPaymentTokenWithPurchaseContinuation2> continuation) {
        super((Continuation) continuation);
        this.owner = redirectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return RedirectActivityViewModel.getPaymentTokenWithPurchase(owner, null, false, this);
    }
}
