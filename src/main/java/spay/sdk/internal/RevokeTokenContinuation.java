/*
 * Holds the suspended state of SPayRepositoryImpl.revokeRefreshToken and, when resumed, re-enters
 * that method, passing itself back in.
 */
package spay.sdk.internal;

@s9.e_2(c = "spay.sdk.data.repository.SPayRepositoryImpl", f = "SPayRepositoryImpl.kt", l = {1051}, m = "revokeRefreshToken")
public final class RevokeTokenContinuation extends s9.c_2 {
    public SPayRepositoryImpl savedRepository;
    public Object result;
    public final SPayRepositoryImpl repository;
    public int label;

    public RevokeTokenContinuation(SPayRepositoryImpl sPayRepositoryImpl, s9.c_2 completion) {
        super(completion);
        this.repository = sPayRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits, so label 1 becomes 0x80000001, before
        // re-entering with a null argument.
        this.label |= Integer.MIN_VALUE;
        return this.repository.revokeRefreshToken(null, this);
    }
}
