/*
 * Holds the suspension state of SPayRepositoryImpl.getSessionIdWithOrderId: the state-machine
 * label, the value the coroutine was resumed with, and a saved repository reference kept across
 * suspension points.
 */
package spay.sdk.internal;

import app.coroutines.ContinuationImpl;
import app.coroutines.DebugMetadata;

@DebugMetadata(
        f = "SPayRepositoryImpl.kt",
        l = 91,
        m = "getSessionIdWithOrderId",
        c = "spay.sdk.data.repository.SPayRepositoryImpl"
)
public final class GetSessionIdWithOrderIdContinuation extends ContinuationImpl {

    public final SPayRepositoryImpl outerRepository;
    public Object result;
    public int label;
    public SPayRepositoryImpl L$0;

    public GetSessionIdWithOrderIdContinuation(SPayRepositoryImpl spayRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.outerRepository = spayRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks this call as a resumption with this continuation
        // rather than a fresh start. The null arguments are passed because the resumed method
        // reads its state from the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.outerRepository.getSessionIdWithOrderId(null, null, this);
    }
}
