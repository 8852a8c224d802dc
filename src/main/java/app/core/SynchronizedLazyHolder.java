/*
 * Shared lazy value from ServiceInitializer, using SYNCHRONIZED thread-safety mode.
 */
package app.core;

import kotlin.LazyThreadSafetyMode;

public abstract class SynchronizedLazyHolder {
    public static final Object lazyInstance = g1.c_2.m(LazyThreadSafetyMode.SYNCHRONIZED, ServiceInitializer.INSTANCE);
}
