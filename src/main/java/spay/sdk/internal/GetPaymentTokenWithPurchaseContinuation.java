/*
 * Continuation for SPayMockDataSource.getPaymentTokenWithPurchase. When resumed, it saves the
 * incoming value in result, ORs Integer.MIN_VALUE into label, and calls that method again with a
 * null first argument and itself, so the method carries on from the state kept in this object.
 */
package spay.sdk.internal;

@s9.e_2(c = "spay.sdk.data.dataSourcesImpl.SPayMockDataSource", f = "SPayMockDataSource.kt", l = 141, m = "getPaymentTokenWithPurchase")
public final class GetPaymentTokenWithPurchaseContinuation extends s9.c_2 {
    public SPayMockDataSource dataSource;
    public Object result;
    public int label;
    public final SPayMockDataSource owner;

    public GetPaymentTokenWithPurchaseContinuation(SPayMockDataSource mockDataSource, s9.c_2 continuation) {
        super(continuation);
        this.owner = mockDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getPaymentTokenWithPurchase(null, this);
    }
}
