/*
 * Three singleton UiAction values, BackAction, CloseAction and RetryAction, each reached through
 * its INSTANCE field; they carry no data, so callers tell them apart by type.
 */
package spay.sdk.internal;

public interface PayScreenTarget extends UiAction {

    final class BackAction implements PayScreenTarget {
        public static final PayScreenTarget.BackAction INSTANCE = new PayScreenTarget.BackAction();
    }

    final class CloseAction implements PayScreenTarget {
        public static final PayScreenTarget.CloseAction INSTANCE = new PayScreenTarget.CloseAction();
    }

    final class RetryAction implements PayScreenTarget {
        public static final PayScreenTarget.RetryAction INSTANCE = new PayScreenTarget.RetryAction();
    }
}
