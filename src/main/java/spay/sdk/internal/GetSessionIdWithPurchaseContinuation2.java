/*
 * Keeps the suspended state of SPayMockDataSource.getSessionIdWithPurchase. invokeSuspend records
 * the resumed value in result, sets label's sign bit and calls that method on dataSource again,
 * passing itself as the continuation.
 */
package spay.sdk.internal;

@s9.e_2(c = "spay.sdk.data.dataSourcesImpl.SPayMockDataSource", f = "SPayMockDataSource.kt", l = {86}, m = "getSessionIdWithPurchase")
public final class GetSessionIdWithPurchaseContinuation2 extends s9.c_2 {
    public SPayMockDataSource owner;
    public Object result;

    public int label;
    // Set once in the constructor; invokeSuspend re-enters this data source.
    public final SPayMockDataSource dataSource;

    public GetSessionIdWithPurchaseContinuation2(SPayMockDataSource sPayMockDataSource, s9.c_2 continuation) {
        super(continuation);
        this.dataSource = sPayMockDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.getSessionIdWithPurchase(this);
    }
}
