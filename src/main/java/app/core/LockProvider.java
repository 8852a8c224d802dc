/*
 * Zero-argument factory that returns a new ReentrantReadWriteLock on every call; the shared
 * INSTANCE itself holds no state.
 */
package app.core;

import app.functions.Function0;
import app.notification.Lambda1Base;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LockProvider extends Lambda1Base implements Function0 {
    public static final LockProvider INSTANCE = new LockProvider(0);

    @Override
    public final Object invoke() {
        return new ReentrantReadWriteLock();
    }

    public LockProvider(int i) {
        super(i);
    }
}
