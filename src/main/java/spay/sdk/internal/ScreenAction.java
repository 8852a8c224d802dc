/*
 * Three stateless screen actions, close, open and retry, each a shared singleton. They define no
 * fields or equals, so instances compare by identity.
 */
package spay.sdk.internal;

public interface ScreenAction extends MarkerInterface {

    public static final class ScreenActionClose implements ScreenAction {
        public static final ScreenActionClose INSTANCE = new ScreenActionClose();
    }

    public static final class ScreenActionOpen implements ScreenAction {
        public static final ScreenActionOpen INSTANCE = new ScreenActionOpen();
    }

    public static final class ScreenActionRetry implements ScreenAction {
        public static final ScreenActionRetry INSTANCE = new ScreenActionRetry();
    }
}
