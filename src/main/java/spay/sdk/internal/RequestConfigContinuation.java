/*
 * Continuation that carries the state of a suspended requestConfig call on the repository and
 * re-enters that method when resumed.
 */
package spay.sdk.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "spay.sdk.data.repository.SPaySdkConfigRepositoryImpl", f = "SPaySdkConfigRepositoryImpl.kt", l = 41, m = "requestConfig")
public final class RequestConfigContinuation extends ContinuationImpl {
    public TextStyles config;
    public EventHandler repositoryState;
    public final TextStyles repository;
    public int label;
    public Object result;
    public TextStyles outer;

    public RequestConfigContinuation(TextStyles styles, ContinuationImpl continuation) {
        super(continuation);
        this.repository = styles;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the lower label bits and marks this object as resuming, so
        // requestConfig is re-entered with the same continuation and the stored result.
        this.label |= Integer.MIN_VALUE;
        return this.repository.requestConfig(this);
    }
}
