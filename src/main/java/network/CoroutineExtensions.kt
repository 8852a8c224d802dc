package network

import Ua.W_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

// Suspends and rethrows the exception from a task handed to the dispatcher.
internal suspend fun suspendAndThrow(exception: Exception) {
    // Returning COROUTINE_SUSPENDED keeps the caller suspended. The exception reaches the call
    // site only once the posted Runnable runs.
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        W_2.a.P(continuation.context, Runnable {
            continuation.intercepted().resumeWithException(exception)
        })
        COROUTINE_SUSPENDED
    }
}
