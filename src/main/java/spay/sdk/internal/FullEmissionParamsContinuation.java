/*
 * Suspension state for FlowViewModel.getFullEmissionRequestParams. The fields carry that
 * function's locals across its suspension points, result holds the value it is resumed with, and
 * label tracks where to continue. invokeSuspend re-enters the function with this object.
 */
package spay.sdk.internal;

import spay.sdk.data.dto.MerchantDataWithOrderId;
import spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody;

@s9.e_2(c = "spay.sdk.presentation.viewmodel.SdkFlowBottomSheetViewModel", f = "SdkFlowBottomSheetViewModel.kt", l = {711, 745}, m = "getFullEmissionRequestParams")
public final class FullEmissionParamsContinuation extends s9.c_2
{
    public String currency;
    public SyncStatusContinuation flowState;
    public ListOfCardsWithOrderIdRequestBody cardsRequest;
    public MerchantDataWithOrderId merchantData;
    public String merchantId;
    public String orderId;
    public Object result;
    public String token;
    public int label;
    public final FlowViewModel viewModel;
    
    public FullEmissionParamsContinuation(final FlowViewModel viewModel, final s9.c_2 continuation2) {
        super(continuation2);
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label marks the continuation as resuming, the usual Kotlin
        // coroutine convention. On this path the other two arguments are null.
        this.label |= Integer.MIN_VALUE;
        return FlowViewModel.getFullEmissionRequestParams(this.viewModel, null, null, this);
    }
}
