/*
 * Holds the suspension state of SPayRepositoryImpl.getSessionIdWithPurchase: the state-machine
 * label, the value the coroutine was resumed with, and a saved repository reference kept across
 * suspension points.
 */
package spay.sdk.internal;

import app.coroutines.ContinuationImpl;
import app.coroutines.DebugMetadata;

@DebugMetadata(
        f = "SPayRepositoryImpl.kt",
        l = 157,
        m = "getSessionIdWithPurchase",
        c = "spay.sdk.data.repository.SPayRepositoryImpl"
)
public final class GetSessionIdWithPurchaseContinuation extends ContinuationImpl {

    public final SPayRepositoryImpl outerRepository;
    public Object result;
    public int label;
    public SPayRepositoryImpl L$0;

    public GetSessionIdWithPurchaseContinuation(SPayRepositoryImpl spayRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.outerRepository = spayRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label tells getSessionIdWithPurchase that it is being resumed
        // with this continuation, so it continues from the stored label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.outerRepository.getSessionIdWithPurchase(this);
    }
}
