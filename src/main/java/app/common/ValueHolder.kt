/*
 * A mutable box for a nullable value, null by default.
 */
package app.common

data class ValueHolder<T>(var value: T? = null)
