package app.repository

import kotlinx.coroutines.CoroutineExceptionHandler as C_2
import kotlin.coroutines.AbstractCoroutineContextElement as a_2
import kotlin.coroutines.CoroutineContext as g_2
import timber.log.Timber

/** Context element that logs every exception handed to it. */
class BarrierViewModel(key: g_2.Key<*>) : a_2(key), C_2 {

    /**
     * Exceptions are only logged here and are never rethrown.
     */
    override fun handleException(context: g_2, exception: Throwable) {
        Timber.e(exception)
    }
}
