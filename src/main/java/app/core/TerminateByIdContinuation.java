/*
 * Continuation object for SessionRemoteSource.terminateSessionById, carrying public slots L$0 to
 * L$8, step, lastResult and labelState, plus the owning source.
 */
package app.core;

public final class TerminateByIdContinuation extends s9.c_2 {
    public Object L$0;
    public Object L$1;
    public W8.t_2 L$2;
    public String L$3;
    public A9.G_2 L$4;
    public A9.I_2 L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public int step;
    public Object lastResult;
    public int labelState;
    public final SessionRemoteSource this$0;

    public TerminateByIdContinuation(SessionRemoteSource sessionRemoteSource, s9.c_2 continuation) {
        super(continuation);
        this.this$0 = sessionRemoteSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // After storing the result, this sets the sign bit of labelState and then re-enters
        // terminateSessionById with this object and with null as the first argument.
        this.labelState |= Integer.MIN_VALUE;
        return this.this$0.terminateSessionById(null, this);
    }
}
