/*
 * Works as a fold step over an emitting coroutine's context elements, checking each one against
 * context.collectContext. For any element except the job, the collector's element must be the
 * identical instance. The job must reach the collector's job by walking up through Za.w_2 parents
 * only. Otherwise check throws IllegalStateException. Each match adds one to the count.
 */
package app.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

class FlowInvariantCheck(val context: BonusData<*>): Function2<Int,CoroutineContext.Element,Int> {
  override fun invoke(count: Int, element: CoroutineContext.Element): Int {
    val key = element.key
    val collectElement = context.collectContext[key]
    if (key == Job.Key) {
      val expected = collectElement as Job?
      // Walk up through scope coroutines until the expected job or a non-scope job is reached.
      var current: Job? = element as Job
      while (current != null) {
        if (current === expected || current !is Za.w_2<*>) break
        current = current.parent
      }
      check(current === expected) {
        "Flow invariant is violated:\n" +
          "\t\tEmission from another coroutine is detected.\n" +
          "\t\tChild of $current, expected child of $expected.\n" +
          "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
          "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
      }
      return if (expected != null) count + 1 else count
    } else {
      // A mismatch drops the count to Int.MIN_VALUE, which later increments keep negative, so it
      // can never equal a full match count.
      return if (element !== collectElement) Int.MIN_VALUE else count + 1
    }
  }
}
