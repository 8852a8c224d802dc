/*
 * Callback base where only onSuccess is required; the other hooks default to no-ops.
 */
package ru.zennetix.data.network

abstract class ApiCallback<R> {

    abstract fun onSuccess(t: R)

    open fun onError(error: String) {}

    open fun onStart() {}

    open fun onFinish() {}
}
