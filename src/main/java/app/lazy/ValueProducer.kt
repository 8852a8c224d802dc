/*
 * Lambda-convertible no-argument function that yields a value of type T; null is allowed.
 */
package app.lazy

public fun interface ValueProducer <out T: Any?> : Function0<T>
