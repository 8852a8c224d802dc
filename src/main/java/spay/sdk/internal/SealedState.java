/*
 * Four data-free states: idle, loading, success and failure. Each is a single shared INSTANCE, so
 * code can tell them apart by type or by identity with that instance.
 */
package spay.sdk.internal;

public abstract class SealedState {
    public static final class Idle extends SealedState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loading extends SealedState {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Success extends SealedState {
        public static final Success INSTANCE = new Success();
    }

    public static final class Failure extends SealedState {
        public static final Failure INSTANCE = new Failure();
    }
}
