/*
 * Collects events in a pending list and every ten seconds sends them as one list through the
 * producer in producerHolder. The constructor schedules the first flush and each flush schedules
 * the next, so the cycle runs for as long as the object lives. lock guards pending during a flush,
 * and events stay queued while producerHolder is null.
 */
package app.core;

import app.channel.ProducerScope;
import app.collections.CollectionUtils;
import app.lang.Unit;
import app.lifecycle.OwnerScope;
import app.mapping.ProducerHolder;
import app.notification.Intrinsics;
import app.tasks.FlushTask;
import java.util.ArrayList;
import java.util.List;

public final class EventBatcher {
    public final PlaceholderContract2 timer;
    public ProducerHolder producerHolder;
    public final Object lock;
    public final ArrayList pending;

    public EventBatcher(OwnerScope ownerScope, PlaceholderContract2 placeholderContract2) {
        Intrinsics.checkNotNullParameter(placeholderContract2, "timer");
        this.timer = placeholderContract2;
        this.pending = new ArrayList();
        this.lock = new Object();
        scheduleFlush();
    }

    public final void flush() {
        synchronized (this.lock) {
            if (!this.pending.isEmpty()) {
                ProducerHolder producerHolder = this.producerHolder;
                if (producerHolder != null) {
                    // The list is copied before it is cleared, so the list that gets sent is not
                    // emptied by clear.
                    List eventsForClient = CollectionUtils.toList(this.pending);
                    this.pending.clear();
                    ((ProducerScope) producerHolder.producer).trySend(eventsForClient);
                }
            }
            // The next flush is scheduled even when nothing was sent, which keeps the timer cycle
            // alive.
            scheduleFlush();
            Unit unit = Unit.INSTANCE;
        }
    }

    // Replaces any pending flush and schedules the next one in 10 seconds
    public final void scheduleFlush() {
        FlushTask flushTask = new FlushTask(this, 2);
        LooperHandler makeThreadSafe = (LooperHandler) this.timer;
        makeThreadSafe.getClass();
        // Token 1 is used for both the stored callback and the delayed message.
        int token = 1;
        makeThreadSafe.removeMessages(token);
        makeThreadSafe.callbacks.put(token, flushTask);
        makeThreadSafe.sendEmptyMessageDelayed(token, 10000L);
    }
}
