/*
 * Names a one-argument function from a non-null result to a non-null payload.
 */
package app.lazy

public interface ResultMapper<in Result : Any, out Payload: Any> : Function1<Result, Payload>
