/*
 * Continuation state for SessionRemoteSource.updateSession. Its fields keep locals across
 * suspension, and each resumption re-enters updateSession with this object.
 */
package app.core;

import app.cache.CachePolicy;
import app.coroutines.impl.Continuation2;
import app.notification.IntRef;
import app.notification.ObjectHolder;

public final class SuspendStateMachine extends Continuation2 {
    public Object lastResult;
    public int resumeState;
    public final SessionRemoteSource owner;
    public ObjectHolder holder;
    public String key;
    public CachePolicy cachePolicy;
    public IntRef intRef;
    public Object result1;
    public Object result2;
    public Object result3;
    public Object first;
    public Object second;
    public int index;

    public SuspendStateMachine(SessionRemoteSource sessionRemoteSource, Continuation2 continuation2) {
        super(continuation2);
        this.owner = sessionRemoteSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // Sets the sign bit of resumeState and keeps the low bits, so state 1 becomes 0x80000001.
        this.resumeState |= Integer.MIN_VALUE;
        // On resumption a null first argument is passed, and updateSession's result is returned
        // unchanged.
        return this.owner.updateSession(null, this);
    }
}
