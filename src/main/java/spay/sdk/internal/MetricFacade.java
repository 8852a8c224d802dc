/*
 * Routes metric events to one of two places. While the static disabled flag is false, they go into
 * a per-instance pending queue. When it is true, they go straight to the static delegate reporter.
 * The constructor requires a context and starts the queue empty, and the provider, data store and
 * dispatcher are kept as fields.
 */
package spay.sdk.internal;

import android.content.Context;

import java.util.LinkedList;

import app.logging.Logger2;

public final class MetricFacade {

    @Deprecated
    public static EventReporter delegate;

    @Deprecated
    public static boolean disabled;

    public final Context config;

    public final PaymentTokenProvider settings;

    public final SPayDataStore sender;

    public final MetricDispatcher dispatcher;

    /**
     * Holds events in the order track added them while disabled was false.
     */
    public final LinkedList pending;

    public MetricFacade(final Context context, final PaymentTokenProvider provider, final SPayDataStore dataStore, final MetricDispatcher handler) {
        A9.o_2.g(context, "context");
        this.config = context;
        this.settings = provider;
        this.sender = dataStore;
        this.dispatcher = handler;
        this.pending = new LinkedList();
    }

    /**
     * track reads the static flag and delegate on every call, so changing them affects all
     * instances at once. With disabled true and no delegate, the event is dropped.
     */
    public final void track(final MetricEvent event) {
        if (!disabled) {
            // Queued until the facade switches to direct sending
            this.pending.add(event);
            final Logger2.Delegate logger = Logger2.instance;
            logger.setTag("MetricFacade");
            // Debug log under the tag MetricFacade, which includes the event's toString.
            logger.debug("\u041c\u0435\u0442\u0440\u0438\u043a\u0430 " + event + " \u0431\u044b\u043b\u0430 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0430 \u0432 \u043e\u0447\u0435\u0440\u0435\u0434\u044c \u0434\u043b\u044f \u043f\u043e\u0441\u043b\u0435\u0434\u0443\u044e\u0449\u0435\u0439 \u043e\u0442\u043f\u0440\u0430\u0432\u043a\u0438");
        }
        else {
            final EventReporter delegate = MetricFacade.delegate;
            if (delegate != null) {
                delegate.sendEvent(event);
            }
        }
    }
}
