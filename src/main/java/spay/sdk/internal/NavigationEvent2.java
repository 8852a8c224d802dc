/*
 * Closed set of four navigation states, Cancelled, Failed, Idle and Ready. Each is a singleton
 * INSTANCE without an equals override, so values compare by identity.
 */
package spay.sdk.internal;

public abstract class NavigationEvent2 {
    public static final class Cancelled extends NavigationEvent2 {
        public static final Cancelled INSTANCE = new Cancelled();
    }

    public static final class Failed extends NavigationEvent2 {
        public static final Failed INSTANCE = new Failed();
    }

    public static final class Idle extends NavigationEvent2 {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Ready extends NavigationEvent2 {
        public static final Ready INSTANCE = new Ready();
    }
}
