/*
 * Three stateless screen events, close, back and retry. Each is meant to be used through its
 * single INSTANCE. None of them overrides equals, so they compare by reference, and a newly
 * constructed object never equals the shared instance.
 */
package spay.sdk.internal;

public interface SPayScreenEvent {
    public static final class CloseEvent implements SPayScreenEvent {
        public static final CloseEvent INSTANCE = new CloseEvent();
    }

    public static final class BackEvent implements SPayScreenEvent {
        public static final BackEvent INSTANCE = new BackEvent();
    }

    public static final class RetryEvent implements SPayScreenEvent {
        public static final RetryEvent INSTANCE = new RetryEvent();
    }
}
