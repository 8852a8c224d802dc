package app.compat

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * An [OutcomeReceiver] that resumes the given [continuation] when it gets an outcome.
 *
 * @param continuation The continuation to resume when [onResult] or [onError] is called.
 * @param R The type of the value that the operation returns.
 * @param E The type of the error that the operation returns.
 */
class ContinuationOutcomeReceiver<in R, in E : Throwable>(
  private val continuation: Continuation<R>,
) : AtomicBoolean(),
  OutcomeReceiver<R, E> {

  /**
   * The flag flips only once, so only the first outcome resumes the continuation and later calls
   * are dropped. A continuation may be resumed at most once.
   */
  override fun onResult(result: R) {
    if (compareAndSet(false, true)) {
      continuation.resume(result)
    }
  }

  override fun onError(error: E) {
    if (compareAndSet(false, true)) {
      continuation.resumeWithException(error)
    }
  }

  /**
   * Reports whether an outcome has already been delivered.
   */
  override fun toString(): String {
    return "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
  }
}
