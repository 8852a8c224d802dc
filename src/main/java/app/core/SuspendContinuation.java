/*
 * Carries saved locals and a resume point for ElkDataFetcher.fetchRootElkData between suspensions,
 * and resumes that method when the awaited result arrives.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object savedTarget;
    public Object savedValue;
    public String savedKey;
    public A9.G_2 savedIterator;
    public A9.I_2 savedStep;
    public Object savedSource;
    public Object savedReceiver;
    public Object savedPrevious;
    public int label;
    public Object result;
    public int labelBits;
    public final ElkDataFetcher owner;

    public SuspendContinuation(ElkDataFetcher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the result and sets the sign bit of labelBits, then re-enters fetchRootElkData
        // with this continuation and a null first argument, returning whatever that call returns.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.fetchRootElkData(null, this);
    }
}
