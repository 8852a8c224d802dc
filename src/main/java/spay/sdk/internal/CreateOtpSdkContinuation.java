/*
 * Holds the suspended state of SPayRepositoryImpl.createOtpSdk; on resume it stores the delivered
 * result and re-enters that method with this continuation.
 */
package spay.sdk.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "spay.sdk.data.repository.SPayRepositoryImpl", f = "SPayRepositoryImpl.kt", l = {1003}, m = "createOtpSdk")
public final class CreateOtpSdkContinuation extends ContinuationImpl {
    // Repository whose createOtpSdk is re-entered on resume.
    public final SPayRepositoryImpl owner;

    public int continuationState;
    public Object result;
    public SPayRepositoryImpl repositoryRef;

    public CreateOtpSdkContinuation(SPayRepositoryImpl sPayRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sPayRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit tells the suspend function it is being resumed
        this.continuationState |= Integer.MIN_VALUE;
        // The arguments are null because the resumed call continues from the state kept in this
        // continuation.
        return this.owner.createOtpSdk(null, null, this);
    }
}
