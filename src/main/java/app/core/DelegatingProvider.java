/*
 * Implements DataProvider by keeping an EventDispatcher, fixed at construction, in a public field.
 */
package app.core;

public final class DelegatingProvider implements DataProvider {
    public final EventDispatcher delegate;

    public DelegatingProvider(EventDispatcher eventDispatcher) {
        this.delegate = eventDispatcher;
    }
}
