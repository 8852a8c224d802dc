/*
 * Holds a payment repository, a data store and an event dispatcher for a task. The constructor
 * passes 23 to AbstractSerialCoder and keeps the three references as given.
 */
package spay.sdk.internal;

import app.core.AbstractSerialCoder;

public final class DependentTask extends AbstractSerialCoder {

    public final PaymentRepository2 source;

    public final SPayDataStore store;

    public final EventDispatcher handler;

    public DependentTask(final PaymentRepository2 source, final SPayDataStore store, final EventDispatcher handler) {
        super(23);
        this.source = source;
        this.store = store;
        this.handler = handler;
    }
}
