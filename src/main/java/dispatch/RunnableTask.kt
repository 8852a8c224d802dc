/*
 * Turns a plain Runnable into a ScheduledTask that carries a time and a priority; run delegates to
 * the block. toString shows the block's class name, J_2.y of the block, the time and the priority.
 */
package dispatch

import Ua.J_2

class RunnableTask(
    @JvmField val block: Runnable,
    time: Long,
    priority: Priority
) : ScheduledTask(time, priority) {
    override fun run() {
        // An exception from block still propagates to the caller after the finally clause runs.
        try {
            block.run()
        } finally {
            priority::class.java
        }
    }

    override fun toString(): String {
        return "Task[${block::class.java.simpleName}@${J_2.y(block)}, $time, $priority]"
    }
}
