/*
 * Holds the suspended state of RedirectActivityViewModel.getOrderScreenDataWithPurchase. When
 * resumed, it stores the incoming result and calls that method again with itself, so the method
 * can read result and label and carry on from where it suspended.
 */
package spay.sdk.internal;

import kotlin.coroutines.Continuation;
import s9.ContinuationImpl;
import s9.DebugMetadata;
import spay.sdk.RedirectActivityViewModel;

@DebugMetadata(c = "spay.sdk.RedirectActivityViewModel", f = "RedirectActivityViewModel.kt", l = {512}, m = "getOrderScreenDataWithPurchase")
public final class OrderScreenDataContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RedirectActivityViewModel viewModel;

    public OrderScreenDataContinuation(RedirectActivityViewModel redirectActivityViewModel, Continuation<? super OrderScreenDataContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = redirectActivityViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resuming, so the method can tell it
        // apart from a caller's new continuation.
        this.label |= Integer.MIN_VALUE;
        return RedirectActivityViewModel.getOrderScreenDataWithPurchase(this.viewModel, this);
    }
}
