/*
 * Contract that wraps no-argument callbacks in holders and builds sessions from payload, scope and
 * result.
 */
package app.lazy

import app.belvotix.Scopes

public interface CallbackFactory {

    public fun placeCallbackHolder(callback: Function0<*>): Callbacks.CallbackHolder

    public fun <Payload, Result> placeSession(
        payload: Payload,
        scope: Scopes.Scope,
        result: Result,
    ): Session
}
