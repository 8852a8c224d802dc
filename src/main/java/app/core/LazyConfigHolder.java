/*
 * Holds two static values produced on demand: lazyValue from g1.c_2.m with
 * LazyThreadSafetyMode.SYNCHRONIZED and ContextServiceProvider, and lazyLabel from g1.c_2.n with
 * LabelInitializer. getLabel reads lazyLabel's value as a String each time it is called.
 */
package app.core;

import kotlin.LazyThreadSafetyMode;

public final class LazyConfigHolder {

    public static boolean initialized;

    public static final Object lazyValue = g1.c_2.m(LazyThreadSafetyMode.SYNCHRONIZED, ContextServiceProvider.INSTANCE);

    public static final m9.r_2 lazyLabel = g1.c_2.n(LabelInitializer.INSTANCE);

    public static String getLabel() {
        return (String) lazyLabel.getValue();
    }
}
