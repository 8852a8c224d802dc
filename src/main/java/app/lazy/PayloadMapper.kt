/*
 * Names a one-argument function turning a non-null payload into a non-null result.
 */
package app.lazy

public interface PayloadMapper<in Payload: Any, out Result : Any> : Function1<Payload, Result>
