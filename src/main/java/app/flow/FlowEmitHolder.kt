package app.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds one cast reference to emit, created once at object initialization.
 */
object FlowEmitHolder {
  // The suspending emit seen as a plain function of (collector, value, continuation).
  val emitter = FlowCollector<Any?>::emit as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>
}
