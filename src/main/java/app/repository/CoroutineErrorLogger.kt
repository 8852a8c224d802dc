/*
 * Logs each exception that coroutines hand to this handler through Timber, under whichever context
 * key the caller passes in.
 */
package app.repository

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

/** Context element that logs every exception handed to it. */
class CoroutineErrorLogger(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // It only logs the exception and does not rethrow it.
        Timber.e(exception)
    }
}
