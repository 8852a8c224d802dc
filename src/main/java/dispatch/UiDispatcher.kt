/*
 * Declares UiDispatcher as a single shared s1_2 instance that adds no behavior.
 */
package dispatch

import D0.s1_2

object UiDispatcher : s1_2()
