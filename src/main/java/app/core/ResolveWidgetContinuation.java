/*
 * Holds the continuation state for ElkDataFetcher.fetchElkData. Its fields keep values across
 * suspension points. On resume, invokeSuspend records the result, sets the top bit of label and
 * re-enters fetchElkData with null arguments and itself as the continuation.
 */
package app.core;

import sid.sdk.elk.data.models.requests.WidgetRequest;

public final class ResolveWidgetContinuation extends s9.c_2 {
    public Object data;
    public Object target;
    public String scope;
    public W8.t_2 context;
    public WidgetRequest repository;
    public WidgetResult widgetResult;
    public A9.G_2 response;
    public A9.I_2 loader;
    public Object L$8;
    public Object L$9;
    public Object L$10;
    public int widgetId;
    public Object result;
    public int label;
    public final ElkDataFetcher this$0;

    public ResolveWidgetContinuation(ElkDataFetcher fetcher, s9.c_2 completion) {
        super(completion);
        this.this$0 = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks this call as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchElkData(null, null, null, this);
    }
}
