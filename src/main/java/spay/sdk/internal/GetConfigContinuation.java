/*
 * Carries the suspended state of CommonRepositoryImpl.getConfig. invokeSuspend saves the incoming
 * result, sets the top bit 0x80000000 of label while keeping its lower bits, and calls getConfig
 * again with this object.
 */
package spay.sdk.internal;

@s9.e_2(c = "spay.sdk.data.repository.CommonRepositoryImpl", f = "CommonRepositoryImpl.kt", l = {45}, m = "getConfig")
public final class GetConfigContinuation extends s9.c_2 {
    public CommonRepositoryImpl capturedRepository;
    public Object result;
    public int label;
    public final CommonRepositoryImpl repository;

    public GetConfigContinuation(CommonRepositoryImpl arg1, s9.c_2 arg2) {
        super(arg2);
        this.repository = arg1;
    }

    @Override
    public final Object invokeSuspend(Object arg2) {
        this.result = arg2;
        this.label |= 0x80000000;
        return this.repository.getConfig(this);
    }
}
