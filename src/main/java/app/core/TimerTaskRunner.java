/*
 * A TimerTask whose run calls invoke on the captured DeferredActionTask, on whichever thread the
 * owning Timer uses, and ignores the result.
 */
package app.core;

import java.util.TimerTask;

// TimerTask that runs the captured DeferredActionTask.
public final class TimerTaskRunner extends TimerTask {
    public final DeferredActionTask task;

    public TimerTaskRunner(DeferredActionTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.invoke();
    }
}
