/*
 * Stores updateState's locals and flags between suspensions so that execution can continue where
 * it stopped.
 */
package app.core;

import app.coroutines.Continuation2;
import db.Loader;
import sid.sdk.ui.models.root.ELKData;

// Continuation state for ElkViewModel.updateState.
public final class SuspendResultContinuation extends Continuation2 {
    public Object spilled;
    public Object result;
    public int continuationState;
    public final ElkViewModel owner;
    public Loader loader;
    public ElkLayoutMode cacheEntry;
    public Boolean isRemote;
    public Boolean isFresh;
    public Boolean isCached;
    public ELKData elkData;

    public SuspendResultContinuation(ElkViewModel owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object receiver) {
        this.result = receiver;
        // OR-ing in Integer.MIN_VALUE sets the top bit and keeps the lower state bits; for
        // example, state 2 becomes 0x80000002.
        this.continuationState |= Integer.MIN_VALUE;
        // updateState is re-entered with null for its other arguments and this object as its
        // continuation.
        return owner.updateState(null, null, null, null, null, this);
    }
}
