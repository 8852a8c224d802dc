/*
 * Lambda-convertible no-argument function that returns a value of type T, which may be null.
 */
package app.lazy

public fun interface ValueConsumer <out T: Any?> : Function0<T>
