/*
 * Names the specialization of o_2 whose elements are ScheduledTask instances.
 */
package dispatch

import Za.o_2

class TaskQueue : o_2<ScheduledTask>()
