/*
 * Base for queued work: a Runnable with a mutable time and priority. The no-arg constructor uses
 * time 0 and TaskDefaults.defaultPriority.
 */
package dispatch

abstract class ScheduledTask(
    @JvmField var time: Long,
    @JvmField var priority: Priority
) : Runnable {
    constructor() : this(0, TaskDefaults.defaultPriority)
}
