/*
 * Suspension state for ConfigServiceImpl.getRemoteConfig. On resume it stores the incoming value
 * in result, marks label, and calls getRemoteConfig again with itself so the call continues where
 * it stopped.
 */
package spay.sdk.internal;

import coroutine.Continuation2;
import coroutine.DebugMetadata;

@DebugMetadata(c = "spay.sdk.service.configService.ConfigServiceImpl", f = "ConfigServiceImpl.kt", l = {22}, m = "getRemoteConfig")
public final class RemoteConfigContinuation extends Continuation2 {
    public final StandNameMapping configService;
    public int label;
    public Object result;

    public RemoteConfigContinuation(StandNameMapping configServiceImpl, Continuation2 continuation) {
        super(continuation);
        this.configService = configServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set so that the re-entered getRemoteConfig sees a resume
        // instead of a fresh call with a new continuation.
        this.label |= Integer.MIN_VALUE;
        return this.configService.getRemoteConfig(this);
    }
}
