/*
 * Resumption object for AppTokenExchanger.exchangeToken. Its fields hold values kept across a
 * suspension, and invokeSuspend stores the result, sets the top bit of stateBits and calls
 * exchangeToken again with null arguments and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
	public AppTokenExchanger serviceRef;
	public Object state;
	public String key;
	public Object result;
	public int stateBits;
	public final AppTokenExchanger service;

	public ResultContinuation(AppTokenExchanger service, Continuation continuation) {
		super(continuation);
		this.service = service;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.stateBits |= Integer.MIN_VALUE;
		return service.exchangeToken(null, null, this);
	}
}
