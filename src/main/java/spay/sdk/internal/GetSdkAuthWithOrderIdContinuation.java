/*
 * Continuation for RedirectActivityViewModel.getSdkAuthWithOrderId, carrying the owner view model
 * and fields for authorization, merchant data, order id, redirect URL, sdk auth, stage and token
 * between resumptions.
 */
package spay.sdk.internal;

import kotlin.coroutines.Continuation;

import spay.sdk.RedirectActivityViewModel;
import spay.sdk.data.dto.MerchantDataWithOrderId;

@s9.e_2(c = "spay.sdk.RedirectActivityViewModel", f = "RedirectActivityViewModel.kt", l = {404, 396}, m = "getSdkAuthWithOrderId")
public final class GetSdkAuthWithOrderIdContinuation extends s9.c_2 {
    public String authorization;
    public MerchantDataWithOrderId merchantData;
    public String orderId;
    public final RedirectActivityViewModel owner;
    public String redirectUrl;
    public String sdkAuth;
    public PaymentFlowCoroutine stage;
    public String token;
    public Object result;
    public int label;

    public GetSdkAuthWithOrderIdContinuation(RedirectActivityViewModel redirectActivityViewModel, Continuation<? super GetSdkAuthWithOrderIdContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = redirectActivityViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only result and label are written here, with Integer.MIN_VALUE ORed into label before
        // re-entry into the static method with a null argument and this continuation. The other
        // fields are left as they were set.
        this.label |= Integer.MIN_VALUE;
        return RedirectActivityViewModel.getSdkAuthWithOrderId(this.owner, null, this);
    }
}
