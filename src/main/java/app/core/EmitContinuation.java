/*
 * Holds the continuation state for a suspending EventEnrichingCollector.emit call. On resume it
 * stores the result, sets the top bit of label and re-enters emit, passing itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends s9.c_2 {
    public Object result;
    public int label;
    public final EventEnrichingCollector this$0;

    public EmitContinuation(EventEnrichingCollector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The set top bit marks that emit is being resumed through this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
