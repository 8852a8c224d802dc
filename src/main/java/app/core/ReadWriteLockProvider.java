/*
 * Zero-argument factory that returns a new ReentrantReadWriteLock on every invoke. Only the
 * factory is shared through INSTANCE, never a lock it creates.
 */
package app.core;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReadWriteLockProvider extends Lambda implements Function0 {
    public static final ReadWriteLockProvider INSTANCE = new ReadWriteLockProvider(0);

    @Override
    public final Object invoke() {
        return new ReentrantReadWriteLock();
    }

    public ReadWriteLockProvider(int arity) {
        super(arity);
    }
}
